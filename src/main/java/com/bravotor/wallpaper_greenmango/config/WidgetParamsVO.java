/*
 * Serializable Lombok bean for one named widget parameter, holding an untyped Object value tagged
 * by a ParamTypeEnum, plus a helper that builds its reference token.
 */
package com.bravotor.wallpaper_greenmango.config;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WidgetParamsVO implements Serializable {


    private String paramName;

    private ParamTypeEnum paramType;

    private Object paramValue;

    /**
     * Wraps the name as $[name]: paramName "color" gives "$[color]", and a null name gives
     * "$[null]".
     */
    public String getReferenceParamName() {
        StringBuilder sb = new StringBuilder();
        sb.append("$");
        sb.append("[");
        sb.append(paramName);
        sb.append("]");
        return sb.toString();
    }


    public WidgetParamsVO(String paramName, ParamTypeEnum paramType, Object paramValue) {
        this.paramName = paramName;
        this.paramType = paramType;
        this.paramValue = paramValue;
    }
}

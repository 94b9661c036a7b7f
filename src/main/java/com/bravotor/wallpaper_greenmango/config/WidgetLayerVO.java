/*
 * Serializable Lombok bean describing one widget layer: its type, size, visibility, margin and
 * padding arrays, content parameter, init and click scripts, and a style map.
 */
package com.bravotor.wallpaper_greenmango.config;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WidgetLayerVO implements Serializable {


    private String layerName;

    private LayerTypeEnum layerType;

    private double width;

    private double height;

    private boolean hidden;

    private double[] margin;

    private double[] padding;

    private String contentParam;

    private String clickScript;

    private String initScript;

    private Map<String, String> styleMap;


    /**
     * Leaves hidden false and styleMap null. initScript comes before clickScript here, the reverse
     * of the field order, so passing them swapped still compiles. Arrays are stored as passed, not
     * copied.
     */
    public WidgetLayerVO(String layerName, LayerTypeEnum layerType, double width, double height, double[] margin, double[] padding, String contentParam, String initScript, String clickScript) {
        this.layerName = layerName;
        this.layerType = layerType;
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.padding = padding;
        this.contentParam = contentParam;
        this.initScript = initScript;
        this.clickScript = clickScript;
    }
}

/*
 * Serializable Lombok bean describing one widget: its position and size, preview and scale
 * dimensions, a map of named parameters and an ordered list of layers.
 */
package com.bravotor.wallpaper_greenmango.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WidgetConfigVO implements Serializable {
    private long configId;
    private String widgetName;

    private double x;
    private double y;
    private double width;
    private double height;

    private double previewWidth;
    private double previewHeight;
    private double scaleWidth;
    private double scaleHeight;

    /**
     * Map keys are not checked against each parameter's own paramName.
     */
    private Map<String, WidgetParamsVO> properties;
    private List<WidgetLayerVO> layers;

    /**
     * Sets only name, position, parameters and layers; configId and all size, preview and scale
     * values stay 0. The map and list are stored as passed, not copied.
     */
    public WidgetConfigVO(String widgetName, double x, double y, Map<String, WidgetParamsVO> properties, List<WidgetLayerVO> layers) {
        this.widgetName = widgetName;
        this.x = x;
        this.y = y;
        this.properties = properties;
        this.layers = layers;
    }
}

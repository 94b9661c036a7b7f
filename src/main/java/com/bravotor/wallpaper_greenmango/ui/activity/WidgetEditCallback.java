/*
 * Applies edits from the widget editor to EditWidgetActivity's widget config, then redraws the
 * preview. Each method checks every layer against every given layer id, changes the matching
 * layers in place, and then passes the whole config to the preview once. A null or empty id array
 * changes nothing and skips the redraw.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;

import app.layers.WidgetEditListener;

import java.util.Objects;

public final class WidgetEditCallback implements WidgetEditListener {
    public final EditWidgetActivity activity;

    public WidgetEditCallback(EditWidgetActivity activity) {
        this.activity = activity;
    }

    public final void setColors(String[] layerIds, int[] colors) {
        if (layerIds == null || layerIds.length == 0) {
            return;
        }
        // Only the first colour is used, written as eight hex digits with alpha first; for example
        // 0xFFFF0000 becomes "#FFFF0000". With no colours the fallback is "#333333".
        String color = (colors == null || colors.length == 0) ? "#333333" : String.format("#%08X", Integer.valueOf(colors[0]));
        for (String layerId : layerIds) {
            for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
                // Only non-null string layers marked as style-editable take the colour, whereas
                // setContent below matches on id alone.
                if (layer != null && layer.isEditStyle() && layer.getType() == LayerTypeEnum.String && Objects.equals(layerId, layer.getId())) {
                    layer.getStyle().put("color", color);
                }
            }
        }
        activity.binding.prvWidget.setupWidgetConfig(activity.widgetConfig);
    }

    public final void setContent(String content, String[] layerIds) {
        if (layerIds == null || layerIds.length == 0) {
            return;
        }
        for (String layerId : layerIds) {
            for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
                if (Objects.equals(layerId, layer.getId())) {
                    layer.setContent(content);
                }
            }
        }
        activity.binding.prvWidget.setupWidgetConfig(activity.widgetConfig);
    }
}

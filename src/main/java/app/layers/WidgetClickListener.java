/*
 * On click, applies script properties for the stored widget id to the preview's config, then
 * passes that config back to the preview's setup method.
 */
package app.layers;

import android.content.Context;
import android.view.View;

import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.ui.component.WidgetPreviewView;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

public final class WidgetClickListener implements View.OnClickListener {
    public final WidgetPreviewView preview;
    public final Context context;
    public final String widgetId;

    public WidgetClickListener(WidgetPreviewView preview, Context context, String widgetId) {
        this.preview = preview;
        this.context = context;
        this.widgetId = widgetId;
    }

    @Override
    public final void onClick(View v) {
        WidgetConfigBO config = this.preview.config;
        WidgetTemplateUtils.applyScriptProperties(this.context, this.widgetId, config);
        // Setup runs only after the properties have been applied, so it receives the config in its
        // updated state.
        this.preview.setupWidgetConfig(this.preview.config);
    }
}

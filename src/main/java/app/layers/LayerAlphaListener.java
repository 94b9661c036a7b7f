/*
 * Listens to a seek bar for a layer-opacity editor. Each progress change updates the percent label
 * and stores the value as the editor's content. It then writes the value as the "opacity" style of
 * every matching widget layer in the activity's config and re-renders the widget preview from that
 * config. The view and label are fixed at construction.
 */
package app.layers;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersAlphaView;

import java.util.Objects;

public final class LayerAlphaListener
implements SeekBar.OnSeekBarChangeListener {
    public final EditLayersAlphaView layersView;
    public final TextView label;

    public LayerAlphaListener(EditLayersAlphaView editLayersAlphaView, TextView textView) {
        this.layersView = editLayersAlphaView;
        this.label = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditWidgetActivity editWidgetActivity;
        TextView textView = this.label;
        // The label is optional, but the layers view is not null-checked and is used directly
        // below.
        if (textView != null) {
            textView.setText(progress + "%");
        }
        EditLayersAlphaView editLayersAlphaView = this.layersView;
        // Content is a one-element array holding the raw progress: progress 45 gives ["45"], while
        // the label shows "45%".
        editLayersAlphaView.layerConfig.setContent(new String[]{String.valueOf(progress)});
        WidgetEditListener listener = editLayersAlphaView.callback;
        if (listener != null) {
            String[] layers = editLayersAlphaView.layerConfig.getLayers();
            WidgetEditCallback widgetEditCallback = (WidgetEditCallback) listener;
            // With no bound layer ids nothing is written and the preview is not refreshed.
            if (layers != null && layers.length != 0) {
                int index = 0;
                // Apply the new opacity to every widget layer bound to this editor
                while (index < layers.length) {
                    String layerId = layers[index];
                    for (WidgetConfigBO.LayersBO layersBO : (editWidgetActivity = widgetEditCallback.activity).widgetConfig.getLayers()) {
                        // Null entries in the widget's layer list are skipped, and an id that
                        // matches several entries updates each of them.
                        if (layersBO == null || !Objects.equals(layerId, layersBO.getId())) continue;
                        layersBO.getStyle().put("opacity", String.valueOf(progress));
                    }
                    ++index;
                }
                // The preview is rebuilt once, after all layers are updated, rather than once per
                // layer.
                editWidgetActivity = widgetEditCallback.activity;
                editWidgetActivity.binding.prvWidget.setupWidgetConfig(editWidgetActivity.widgetConfig);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

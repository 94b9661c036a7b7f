/*
 * Handles a media pick for one named layer of an edit layers view. It stores the first picked
 * item's path in that layer's property and selects the matching row in the layer list. It then
 * sets the layer content to the name, refreshes the list and forwards the change to the edit
 * callback if one is set. An empty pick, or a layer with no property, changes nothing.
 */
package app.layers;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageView;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.util.ArrayList;
import java.util.Objects;

import mediapicker.OnMediaSelectedListener;

public final class LayerMediaCallback implements OnMediaSelectedListener {
    public final String layerName;
    public final EditLayersImageView layersView;

    public LayerMediaCallback(EditLayersImageView view, String key) {
        this.layersView = view;
        this.layerName = key;
    }

    @Override
    public final void onMediaSelected(ArrayList medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        EditLayersImageView layersView = this.layersView;
        // Looks up the property by layer name among the view's config properties; with no match
        // the pick is dropped.
        WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(this.layerName, layersView.config.getProperties());
        if (property == null) {
            return;
        }
        // Only the first selected item is used, and the list is expected to hold LocalMedia
        // entries.
        LocalMedia localMedia = (LocalMedia) medias.get(0);
        property.setData(localMedia.getAvailablePath());
        LayerImageAdapter adapter = layersView.adapter;
        int position = 0;
        // Scans the rows for the first whose name equals the layer name; if none matches,
        // selectedPosition keeps its old value.
        while (true) {
            if (position >= adapter.getItemCount()) {
                break;
            }
            if (Objects.equals(((LayerItem) adapter.getData().get(position)).name, this.layerName)) {
                adapter.selectedPosition = position;
                break;
            }
            position++;
        }
        // The callback below reads getLayers(), so the content must be set before it runs.
        layersView.layerConfig.setContent(new String[]{this.layerName});
        layersView.adapter.notifyDataSetChanged();
        if (layersView.callback != null) {
            ((WidgetEditCallback) layersView.callback).setContent(this.layerName, layersView.layerConfig.getLayers());
        }
    }
}

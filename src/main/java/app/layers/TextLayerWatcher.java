/*
 * Copies each finished edit of a text layer field into the layer config and passes it to the edit
 * callback. The before and during hooks do nothing.
 */
package app.layers;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.component.BaseEditLayersView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersTextView;

public final class TextLayerWatcher implements TextWatcher {
    public final EditLayersTextView view;

    public TextLayerWatcher(EditLayersTextView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The full text replaces the content as a one-element array, but only when a callback is
        // attached; with no callback, the config is not updated either.
        String newText = s.toString();
        BaseEditLayersView layersView = this.view;

        // 内容变更通知
        if (layersView.callback != null) {
            // 更新配置
            layersView.layerConfig.setContent(new String[]{newText});

            // 触发编辑回调
            if (layersView.callback != null)
                ((WidgetEditCallback)layersView.callback).setContent(newText, layersView.layerConfig.getLayers());
        }
    }
}

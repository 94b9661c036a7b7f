/*
 * Builds the font picker: a horizontal list of the fonts in FontsHolder's cache, with an extra
 * entry first, shown by LayerDownloadAdapter. updateFontItem lets download progress find a font's
 * row by its link and redraw only that row.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.inputmethod.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.utils.FontVO;
import com.bravotor.wallpaper_greenmango.utils.FontsHolder;

import java.util.ArrayList;
import java.util.Objects;

import app.layers.WidgetEditListener;
import app.layers.LayerDownloadAdapter;

public class EditLayersFontView extends BaseEditLayersView {

    public LayerDownloadAdapter fontAdapter;
    public RecyclerView recyclerView;

    /**
     * Scans the whole list and updates every row whose obsLink equals the given link, redrawing
     * only those rows. A link that matches no row changes nothing. It needs fontAdapter, which
     * addContentView creates, so it must not be called before construction finishes.
     */
    public final void updateFontItem(int progress, String fontObsLink) {
        for (int i = 0; i < fontAdapter.getData().size(); i++) {
            FontVO item = (FontVO) fontAdapter.getData().get(i);
            if (Objects.equals(item.obsLink, fontObsLink)) {
                item.downloadProgress = progress;
                fontAdapter.notifyItemChanged(i);
            }
        }
    }

    public EditLayersFontView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        // The fonts follow the iteration order of the cache's values.
        ArrayList<FontVO> fonts = new ArrayList<>(FontsHolder.FONTS.fontCache.values());
        // Position 0 is the "no font" entry that the adapter draws and a tap on it selects.
        fonts.add(0, new FontVO());

        recyclerView = new RecyclerView(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lLp.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        recyclerView.setLayoutParams(lLp);
        this.addView(recyclerView);

        fontAdapter = new LayerDownloadAdapter(R.layout.adapter_layer_image, null);
        // A value of -1 means no row starts selected.
        fontAdapter.selectedPosition = -1;
        recyclerView.setAdapter(fontAdapter);
        fontAdapter.setList(fonts);

        fontAdapter.setOnItemClickListener(new a_2(this, 27));
    }
}

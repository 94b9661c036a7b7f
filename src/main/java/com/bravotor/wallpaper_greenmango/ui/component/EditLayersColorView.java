/*
 * Builds the colour picker: a horizontal list of colour choices shown by LayerImageAdapter. The
 * list begins with an entry from the no-argument ColorBean constructor, then the layer's
 * configured colour, then five fixed colours. Selection starts at position 0, and the click
 * listener is set only after the list is filled.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.inputmethod.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;

import java.util.ArrayList;

import app.layers.ColorBean;
import app.layers.WidgetEditListener;
import app.layers.LayerImageAdapter;

public class EditLayersColorView extends BaseEditLayersView {

    /**
     * This is the index the adapter treats as selected at start, which is the no-argument
     * ColorBean at position 0.
     */
    private final static int DEFAULT_SELECTION = 0;

    public LayerImageAdapter colorAdapter;
    public RecyclerView recyclerView;

    public EditLayersColorView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        int[] defaultColorValue;
        // The configured colour is the first content string, parsed by Color.parseColor. A null or
        // empty array, or text parseColor rejects, falls back to opaque black.
        try {
            defaultColorValue = new int[]{
                    Color.parseColor(layerConfig.getContent()[0])
            };
        } catch (Exception ignore) {
            defaultColorValue = new int[]{Color.parseColor("#000000")};
        }

        ArrayList<ColorBean> colorList = new ArrayList<>();
        // The add order fixes the positions. Position 0 is the no-argument entry, 1 is the
        // configured colour, and 2 to 6 are the fixed colours.
        colorList.add(new ColorBean());
        colorList.add(new ColorBean(defaultColorValue));
        colorList.add(new ColorBean(new int[]{Color.parseColor("#FFBFDBFE")}));
        colorList.add(new ColorBean(new int[]{Color.parseColor("#FFFBCFE8")}));
        colorList.add(new ColorBean(new int[]{Color.parseColor("#FF60A5FA")}));
        colorList.add(new ColorBean(new int[]{Color.parseColor("#FFC084FC")}));
        colorList.add(new ColorBean(new int[]{Color.parseColor("#FFFDE047")}));

        recyclerView = new RecyclerView(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The list sits base_dp_9 below the title, like the other editor panels.
        lLp.topMargin = (int) getResources().getDimension(R.dimen.base_dp_9);
        recyclerView.setLayoutParams(lLp);
        this.addView(recyclerView);

        colorAdapter = new LayerImageAdapter(DEFAULT_SELECTION);
        recyclerView.setAdapter(colorAdapter);
        // The adapter is attached with its selection before the data arrives, so the first bind
        // already draws position 0 as selected.
        colorAdapter.setList(colorList);

        colorAdapter.setOnItemClickListener(new a_2(this, 26));
    }
}

/*
 * Builds the image-animation picker. It makes one entry per animation name listed in the layer
 * config, each backed by an ImageAnimation property of the widget config whose frames are loaded
 * into an AnimationDrawable. A leading empty entry stays at position 0. The entry whose name
 * equals the layer's first content value starts selected, and the click listener is set after the
 * list is filled.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.inputmethod.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.ImageAnimationVO;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.layers.LayerAnimationAdapter;
import app.layers.LayerAnimationBean;
import app.layers.WidgetEditListener;

public class EditLayersImageAnimationView extends BaseEditLayersView {

    public LayerAnimationAdapter adapter;
    /**
     * Holds the adapter's data, with the empty entry at index 0 and kept animations after it in
     * config order.
     */
    public ArrayList items;

    public EditLayersImageAnimationView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        RecyclerView recyclerView = new RecyclerView(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lLp.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        recyclerView.setLayoutParams(lLp);
        this.addView(recyclerView);

        adapter = new LayerAnimationAdapter(R.layout.adapter_layer_image_animation, null);
        // This stays -1, so nothing is selected, when no kept name matches the saved selection.
        adapter.selectedPosition = -1;
        recyclerView.setAdapter(adapter);

        items = new ArrayList();
        List<String> itemNames = layerConfig.getContentList();
        items.add(0, new LayerAnimationBean());
        for (int i = 0; i < itemNames.size(); i++) {
            String animationName = itemNames.get(i);
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(animationName, config.getProperties());
            // Names with no property, a property of another type, or no urls are skipped. So list
            // positions do not line up with itemNames. For example, names [a, b, c] where b has no
            // property give items [empty, a, c].
            if (property != null && property.getType() == ParamTypeEnum.ImageAnimation) {
                ImageAnimationVO imageAnimationVO = (ImageAnimationVO) property.getData();
                String[] urls = imageAnimationVO.getUrls();
                if (urls != null) {
                    // Frames are loaded once per kept animation here, and the drawable is handed
                    // to the bean for the adapter to show.
                    AnimationDrawable animationDrawable = WidgetTemplateUtils.loadAnimationFrames(getContext(), urls, imageAnimationVO.getDelay());
                    // The saved selection is the first content value when the array has one. It is
                    // the same on every pass of the loop.
                    String selectedGroupName = layerConfig.getContent() != null && layerConfig.getContent().length > 0 ?
                            layerConfig.getContent()[0] : "";
                    LayerAnimationBean bean = new LayerAnimationBean();
                    bean.name = animationName;
                    bean.urls = urls;
                    bean.delay = imageAnimationVO.getDelay();
                    bean.animationDrawable = animationDrawable;
                    items.add(bean);
                    if (Objects.equals(animationName, selectedGroupName)) {
                        // The selected index is the position the bean just took. A match on the
                        // second kept animation gives 2, because the empty entry holds 0.
                        adapter.selectedPosition = items.size() - 1;
                    }
                }
            }
        }
        // selectedPosition is already final when setList hands over the data, so the first bind
        // shows the saved choice.
        adapter.setList(items);

        adapter.setOnItemClickListener(new a_2(this, 28));
    }
}

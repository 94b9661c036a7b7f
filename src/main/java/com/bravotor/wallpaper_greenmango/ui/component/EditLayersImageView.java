/*
 * Builds a single-choice image picker row as a horizontal list. Index 0 holds the image named by
 * the first content key, or an empty item when that key is missing or not an Image. If uploads are
 * enabled, index 1 holds a "SelectImg_<title>" property for a user-picked image, and it is created
 * with empty data when absent. After that come the Image properties from the content list. The
 * adapter's selectedPosition starts at 0 and moves to the entry whose key equals the first content
 * key.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.layers.WidgetEditListener;
import app.layers.LayerImageAdapter;
import app.layers.LayerItem;
import app.layers.LayerItemClickListener;

public class EditLayersImageView extends BaseEditLayersView {

    /**
     * Rows as LayerItem(key, path), handed to the adapter by setList at the end of addContentView.
     */
    public ArrayList items;
    public LayerImageAdapter adapter;

    public EditLayersImageView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        WidgetConfigBO config = this.config;
        WidgetConfigBO.EditLayersBO layerConfig = this.layerConfig;

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pa.topMargin = (int) getResources().getDimension(R.dimen.base_dp_9);
        recyclerView.setLayoutParams(pa);
        this.addView(recyclerView);

        adapter = new LayerImageAdapter(1);
        recyclerView.setAdapter(adapter);

        items = new ArrayList();
        // If content is null or empty, getContent()[0] throws. The catch then falls back to an
        // empty item at index 0 with it selected.
        try {
            // 默认图
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(layerConfig.getContent()[0], config.getProperties());
            if (property != null && property.getType() == ParamTypeEnum.Image) {
                // 图片
                items.add(0, new LayerItem(layerConfig.getContent()[0], (String) property.getData()));
            } else {
                // 自定义图片
                items.add(0, new LayerItem("", ""));
            }
            adapter.selectedPosition = 0;
        } catch (Exception e) {
            // 自定义图片
            items.add(0, new LayerItem("", ""));
            // 默认选中
            adapter.selectedPosition = 0;
        }

        // 插入模板 "自选图片" 参数
        if (layerConfig.isUploadImgEnabled()) {
            Map<String, WidgetConfigBO.PropertiesBO> properties = config.getProperties();
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty("SelectImg_" + layerConfig.getTitle(), properties);
            if (property == null) {
                // 增加占位参数，用于显示自选图片
                WidgetConfigBO.PropertiesBO propertiesBO = new WidgetConfigBO.PropertiesBO();
                propertiesBO.setName("SelectImg_" + layerConfig.getTitle());
                propertiesBO.setDescription("自选图片_" + layerConfig.getTitle());
                propertiesBO.setType(ParamTypeEnum.Image);

                propertiesBO.setData("");
                config.getProperties().put(propertiesBO.getName(), propertiesBO);

                property = propertiesBO;
            }
            // 第二个选项为自选图片
            items.add(1, new LayerItem(property.getName(), property.getData().toString()));
        }

        List<String> keys = layerConfig.getContentList();
        // Only Image properties are listed; other keys are skipped without changing positions.
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(key, config.getProperties());
            if (property != null && property.getType() == ParamTypeEnum.Image) {
                // 默认选中
                if (layerConfig.getContent() != null && layerConfig.getContent().length > 0 && Objects.equals(key, layerConfig.getContent()[0])) {
                    // items.size() is the index this key is about to take. Example: with [default,
                    // custom] the match lands at 2, so the selection moves off the default at 0.
                    adapter.selectedPosition = items.size();
                }
                // 图片
                items.add(new LayerItem(key, (String) property.getData()));
            }
        }
        adapter.setList(items);

        // 图片点击
        adapter.setOnItemClickListener(new LayerItemClickListener(this, 0));
    }
}

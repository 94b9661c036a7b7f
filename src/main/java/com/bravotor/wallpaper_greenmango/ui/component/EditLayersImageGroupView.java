/*
 * Builds an editor row for a group of image slots: a title bar with an "images/capacity" counter,
 * and a horizontal list showing each Image property named in the layer config's content. When
 * there is room, an extra entry with an empty file path sits at the front of the list as the "add
 * image" slot. submitChanges writes the non-empty paths back into properties named per layer
 * index, replaces the layer config's content with those names, and then copies them onto the
 * matching widget layers of the edit activity before refreshing its preview. updateImageCount
 * writes to countView, so addTitleView must have run before addContentView.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.ParamTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.layers.WidgetEditListener;
import app.layers.LayerGroupAdapter;
import app.layers.LayerGroupBean;
import app.layers.LayerItemClickListener;

/**
 * 可编辑的图片组件
 */
public class EditLayersImageGroupView extends BaseEditLayersView {

    /**
     * Shares the items list with this view (see setNewInstance), so changes to either are seen by
     * both.
     */
    public LayerGroupAdapter adapter;
    public TextView countView;
    /**
     * Adapter rows as LayerGroupBean; an entry whose filePath is empty is the "add image" slot.
     */
    public ArrayList items;
    /**
     * Number of Image properties loaded in addContentView; shown against the layer count and
     * compared with it to decide whether an add slot is needed.
     */
    public int imageCount;

    public EditLayersImageGroupView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addTitleView() {
        // Horizontal bar holding the bold title followed by the grey counter.
        LinearLayout barLay = new LinearLayout(getContext());
        LinearLayout.LayoutParams pa_barLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pa_barLay.gravity = Gravity.BOTTOM;
        pa_barLay.topMargin = (int) getResources().getDimension(R.dimen.base_dp_13);
        barLay.setLayoutParams(pa_barLay);
        this.addView(barLay);
        barLay.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleView = new TextView(getContext());
        titleView.setText(layerConfig.getTitle());
        LinearLayout.LayoutParams pa_titleView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(pa_titleView);
        titleView.setTextColor(getResources().getColor(R.color.base_color_333333));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        barLay.addView(titleView);

        // 次数标记
        countView = new TextView(getContext());
        LinearLayout.LayoutParams paTime = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing between the title and the counter.
        paTime.leftMargin = (int) getResources().getDimension(R.dimen.base_dp_9);
        countView.setLayoutParams(paTime);
        countView.setTextColor(getResources().getColor(R.color.base_color_808080));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        barLay.addView(countView);
    }

    @Override
    public final void addContentView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pa.topMargin = (int) getResources().getDimension(R.dimen.base_dp_5);
        recyclerView.setLayoutParams(pa);
        this.addView(recyclerView);

        // The adapter starts with null data and is given items below.
        adapter = new LayerGroupAdapter(com.bravotor.wallpaper_greenmango.R.layout.adapter_layer_image_group, null);
        recyclerView.setAdapter(adapter);

        this.items = new ArrayList();
        this.imageCount = 0;
        // Keys with no property or a non-Image type are skipped, so imageCount can be lower than
        // the content length.
        for (String key : layerConfig.getContent()) {
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(key, config.getProperties());
            if (property != null && property.getType() == ParamTypeEnum.Image) {
                // 图片
                this.items.add(new LayerGroupBean((String) property.getData()));
                this.imageCount++;
            }
        }
        // The adapter keeps this very list, so the add slot inserted into items below shows and
        // taps (which read items) and deletes (on the adapter's data) work on the same entries.
        adapter.setNewInstance(items);

        // 补一个‘添加图片’默认项
        updateImageCount();

        // 图片点击
        adapter.setOnItemClickListener(new LayerItemClickListener(this, 1));
    }

    /**
     * Capacity is the number of layers. Example: 3 layers and 2 loaded images show "2/3" and leave
     * the list as [add, img1, img2]. With 3 of 3 it returns after the text and adds no slot.
     */
    public final void updateImageCount() {
        int totalCount = layerConfig.getLayers().length;

        // 显示添加次数
        countView.setText(imageCount + "/" + totalCount);

        // 补一个“添加图片”
        if (imageCount >= totalCount) {
            return;
        }
        // firstBean is null only when the list is empty.
        LayerGroupBean firstBean = adapter.getData().isEmpty() ? null : (LayerGroupBean) adapter.getData().get(0);
        // 列表为空或首项已是图片时，在第一位补“添加图片”
        if (adapter.getData().isEmpty() || (firstBean != null && !TextUtils.isEmpty(firstBean.filePath))) {
            // The insert goes into items, which is the adapter's own list. notifyDataSetChanged is
            // therefore needed to redraw the list.
            items.add(0, new LayerGroupBean(""));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交修改
     */
    public final void submitChanges() {
        // 图片替换 layerConfig.content
        ArrayList<String> newContent = new ArrayList<>();
        ArrayList<String> imgPaths = new ArrayList<>();
        // 过滤出有效的图片地址
        for (LayerGroupBean item : (List<LayerGroupBean>) adapter.getData()) {
            if (TextUtils.isEmpty(item.filePath)) {
                continue;
            }
            imgPaths.add(item.filePath);
        }

        // 插入模板参数
        for (int i = 0; i < layerConfig.getLayers().length; i++) {
            Map<String, WidgetConfigBO.PropertiesBO> properties = config.getProperties();
            WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty("SelectGroupImg_" + layerConfig.getTitle() + "_" + i, properties);
            if (property == null) {
                // 插入图片参数
                WidgetConfigBO.PropertiesBO propertiesBO = new WidgetConfigBO.PropertiesBO();
                propertiesBO.setName("SelectGroupImg_" + layerConfig.getTitle() + "_" + i);
                propertiesBO.setDescription("自选图片_" + layerConfig.getTitle() + "_" + i);
                propertiesBO.setType(ParamTypeEnum.Image);

                propertiesBO.setData("");
                config.getProperties().put(propertiesBO.getName(), propertiesBO);

                property = propertiesBO;
            }

            // Paths are assigned by index, and extra paths beyond the layer count are ignored.
            // Example: 3 layers with paths [p0, p1] give data p0, p1 and "".
            if (i < imgPaths.size()) {
                property.setData(imgPaths.get(i));
            } else {
                property.setData("");
            }

            newContent.add(property.getName());
        }
        // Content now has exactly one property name per layer, in index order.
        layerConfig.setContent(newContent.toArray(new String[0]));

        if (callback != null) {
            String[] layers = layerConfig.getLayers();
            String[] content = layerConfig.getContent();
            // The callback must be a WidgetEditCallback, or this cast throws ClassCastException.
            WidgetEditCallback editCallback = (WidgetEditCallback) callback;
            if (layers != null && layers.length != 0) {
                EditWidgetActivity activity = editCallback.activity;
                // 按图层顺序依次写入新内容，不足的置空
                int contentIndex = 0;
                for (String layerId : layers) {
                    for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
                        if (!Objects.equals(layerId, layer.getId())) {
                            continue;
                        }
                        if (content != null && content.length > contentIndex) {
                            layer.setContent(content[contentIndex]);
                            contentIndex++;
                            continue;
                        }
                        layer.setContent("");
                    }
                }
                // Pushes the updated widget config to the preview so the new images show.
                activity.binding.prvWidget.setupWidgetConfig(activity.widgetConfig);
            }
        }
    }
}

/*
 * Shows a one-line text box for a text layer, filled from the layer config's first content key. If
 * the key has the "$[...]" placeholder form or is a property name, the box shows that property's
 * data. Otherwise it shows the key as literal text. Edits are passed to a TextLayerWatcher.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.utils.WidgetTemplateUtils;

import java.util.Map;

import app.layers.WidgetEditListener;
import app.layers.TextLayerWatcher;

/**
 * 可编辑的文字输入框
 */
public class EditLayersTextView extends BaseEditLayersView {

    public EditLayersTextView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        EditText editText = new EditText(getContext());
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pa.topMargin = (int) getResources().getDimension(R.dimen.base_dp_9);
        editText.setLayoutParams(pa);
        editText.setMaxLines(1);
        editText.setBackgroundResource(com.bravotor.wallpaper_greenmango.R.drawable.bg_layers_text_input_border);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        editText.setTextColor(getResources().getColor(R.color.base_color_333333));
        editText.setPadding(
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12),
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12));
        this.addView(editText);

        // 初始数据
        WidgetConfigBO.EditLayersBO layerConfig = this.layerConfig;
        // Both start empty, so a config with no content gives an empty box.
        String initContent = "";
        String initKey = "";
        if (layerConfig.getContent() != null && layerConfig.getContent().length > 0) {
            initKey = layerConfig.getContent()[0];
        }

        Map<String, WidgetConfigBO.PropertiesBO> properties = config.getProperties();
        try {
            Log.i("z", "读取外部文字，contentParam=" + initKey);
            // Placeholder form: the lookup is left to findProperty with the full "$[...]" key.
            if (initKey.startsWith("$[") && initKey.endsWith("]")) {
                WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(initKey, properties);
                if (property != null) {
                    // Non-String data throws ClassCastException here. It is caught below before
                    // setText, so the box stays empty.
                    initContent = (String) (property.getData());
                }
            } else if (properties.containsKey(initKey)) {
                WidgetConfigBO.PropertiesBO property = WidgetTemplateUtils.findProperty(initKey, properties);
                if (property != null) {
                    initContent = (String) (property.getData());
                }
            } else {
                // 非参数时直接显示原文字
                initContent = initKey;
            }
            editText.setText(initContent);
        } catch (Exception e) {
            Log.i("z", "读取外部文字，异常=" + e.getMessage());
            e.printStackTrace();
        }

        // 文字变化时联动
        editText.addTextChangedListener(new TextLayerWatcher(this));
    }
}

/*
 * Supplies the 4x6 variant's three settings to BaseGeneralWidgetProvider: a log tag, the
 * widget_4_6 layout resource, and SelectWidget46Activity as its configuration screen; all three
 * methods are final.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget46Activity;

/**
 * 4*6 组件
 */
public class GeneralWidget46Provider extends BaseGeneralWidgetProvider {
    @Override
    public final String getLogTag() {
        return "GeneralWidget46Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_4_6;
    }

    // 组件配置页面
    @Override
    public final Class getConfigActivity() {
        return SelectWidget46Activity.class;
    }
}

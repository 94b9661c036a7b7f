/*
 * Supplies the 2x2 variant's three settings to BaseGeneralWidgetProvider: a log tag, the
 * widget_2_2 layout resource, and SelectWidget22Activity as its configuration screen; all three
 * methods are final.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget22Activity;

/**
 * 2*2 组件
 */
public class GeneralWidget22Provider extends BaseGeneralWidgetProvider {
    @Override
    public final String getLogTag() {
        return "GeneralWidget22Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_2_2;
    }

    // 组件配置页面
    @Override
    public final Class getConfigActivity() {
        return SelectWidget22Activity.class;
    }
}

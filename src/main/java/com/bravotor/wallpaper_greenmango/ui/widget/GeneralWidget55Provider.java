/*
 * Supplies the 5x5 variant's three settings to BaseGeneralWidgetProvider: a log tag, the
 * widget_5_5 layout resource, and SelectWidget55Activity as its configuration screen; all three
 * methods are final.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget55Activity;

/**
 * 5*5 组件
 */
public class GeneralWidget55Provider extends BaseGeneralWidgetProvider {
    @Override
    public final String getLogTag() {
        return "GeneralWidget55Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_5_5;
    }

    // 组件配置页面
    @Override
    public final Class getConfigActivity() {
        return SelectWidget55Activity.class;
    }
}

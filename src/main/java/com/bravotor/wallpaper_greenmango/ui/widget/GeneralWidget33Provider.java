/*
 * Supplies the 3x3 variant's three settings to BaseGeneralWidgetProvider: a log tag, the
 * widget_3_3 layout resource, and SelectWidget33Activity as its configuration screen; all three
 * methods are final.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget33Activity;

/**
 * 3*3 组件
 */
public class GeneralWidget33Provider extends BaseGeneralWidgetProvider {
    @Override
    public final String getLogTag() {
        return "GeneralWidget33Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_3_3;
    }

    // 组件配置页面
    @Override
    public final Class getConfigActivity() {
        return SelectWidget33Activity.class;
    }
}

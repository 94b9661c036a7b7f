/*
 * Ties the shared layered-widget rendering to the 2×1 size: its root layout, the activity a tap on
 * an unconfigured widget opens, and its own log tag.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget21Activity;

public class GeneralWidget21Provider extends BaseGeneralWidgetProvider {

    @Override
    public final Class getConfigActivity() {
        return SelectWidget21Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget21Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_2_1;
    }

}

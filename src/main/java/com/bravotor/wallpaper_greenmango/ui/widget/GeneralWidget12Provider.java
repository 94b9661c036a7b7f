/*
 * Ties the shared layered-widget rendering to the 1×2 size: its root layout, the activity a tap on
 * an unconfigured widget opens, and its own log tag.
 */
package com.bravotor.wallpaper_greenmango.ui.widget;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget12Activity;

public class GeneralWidget12Provider extends BaseGeneralWidgetProvider {

    @Override
    public final Class getConfigActivity() {
        return SelectWidget12Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget12Provider";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget_1_2;
    }

}

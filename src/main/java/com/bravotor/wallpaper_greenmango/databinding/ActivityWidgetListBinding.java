/*
 * Pairs a LinearLayout root with a RecyclerView and a nested navigation binding, all set once in
 * the constructor and exposed through final fields and getRoot.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

/** View binding of layout activity_widget_list; WidgetClassifyActivity looks the views up and builds it. */
public final class ActivityWidgetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseIncludeNavigationBinding navTitle;
    @NonNull
    public final RecyclerView rcvWidgetList;

    /**
     * The order is root, then navTitle, then rcvWidgetList. The three have distinct types, so a
     * misordered call fails to compile rather than binding the wrong view.
     */
    public ActivityWidgetListBinding(@NonNull LinearLayout rootView, @NonNull BaseIncludeNavigationBinding navTitle,
            @NonNull RecyclerView rcvWidgetList) {
        this.rootView = rootView;
        this.navTitle = navTitle;
        this.rcvWidgetList = rcvWidgetList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

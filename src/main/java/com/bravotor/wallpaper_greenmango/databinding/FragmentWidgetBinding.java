/*
 * Gathers the views of the widget tab's layout into typed final fields, so code reaches them
 * without lookups. There is no inflate or bind factory: the caller finds every view and passes it
 * to the constructor, and getRoot returns the frame layout at the top.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;

/** View binding of layout fragment_widget; WidgetFragment looks the views up and builds it. */
public final class FragmentWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivHelpMe;
    @NonNull
    public final LinearLayout llMyWidget;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    public final RecyclerView rcvWidgetList;
    @NonNull
    public final CursorSlidingTabLayout tabWidgetClassify;

    /**
     * Stores the arguments as given without checking them; the fields are final, so a binding
     * keeps the same views for its whole life.
     */
    public FragmentWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHelpMe,
            @NonNull LinearLayout llMyWidget, @NonNull LinearLayout llTopBar, @NonNull RecyclerView rcvWidgetList,
            @NonNull CursorSlidingTabLayout tabWidgetClassify) {
        this.rootView = rootView;
        this.ivHelpMe = ivHelpMe;
        this.llMyWidget = llMyWidget;
        this.llTopBar = llTopBar;
        this.rcvWidgetList = rcvWidgetList;
        this.tabWidgetClassify = tabWidgetClassify;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

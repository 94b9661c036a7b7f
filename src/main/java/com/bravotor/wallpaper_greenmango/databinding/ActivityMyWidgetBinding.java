/*
 * Groups the views of the my-widget screen: a CursorSlidingTabLayout over a ViewPager2 of content,
 * a bottom bar with a check-all icon and text and a delete text, and the included navigation bar.
 * All of them are fixed once in the constructor.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

/** View binding of layout activity_my_widget; MyWidgetActivity looks the views up and builds it. */
public final class ActivityMyWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivCheckAll;
    @NonNull
    public final LinearLayout llBottomLine;
    /**
     * Nested binding of the included navigation layout rather than a View.
     */
    @NonNull
    public final BaseIncludeNavigationBinding navTitle;
    @NonNull
    public final CursorSlidingTabLayout tabWidgetClassify;
    @NonNull
    public final TextView tvCheckAll;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final ViewPager2 vpWidgetContent;

    /**
     * Each argument is stored as given in the field of the same name. tvCheckAll and tvDelete are
     * both TextView, so passing them swapped compiles but wires the wrong views.
     */
    public ActivityMyWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheckAll,
            @NonNull LinearLayout llBottomLine, @NonNull BaseIncludeNavigationBinding navTitle,
            @NonNull CursorSlidingTabLayout tabWidgetClassify, @NonNull TextView tvCheckAll,
            @NonNull TextView tvDelete, @NonNull ViewPager2 vpWidgetContent) {
        this.rootView = rootView;
        this.ivCheckAll = ivCheckAll;
        this.llBottomLine = llBottomLine;
        this.navTitle = navTitle;
        this.tabWidgetClassify = tabWidgetClassify;
        this.tvCheckAll = tvCheckAll;
        this.tvDelete = tvDelete;
        this.vpWidgetContent = vpWidgetContent;
    }

    /**
     * Returns the root typed as FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

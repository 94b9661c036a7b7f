/*
 * Bundles the root FrameLayout of the edit-widget screen with its child views so the activity
 * reaches each one by field: the WidgetPreviewView preview, the properties box, a banner ad frame,
 * the included navigation bar, and two bottom bars (one VIP, one not VIP) with their action texts.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.ui.component.WidgetPreviewView;

/** View binding of layout activity_edit_widget; EditWidgetActivity looks the views up and builds it. */
public final class ActivityEditWidgetBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout adBoxBanner;
    @NonNull
    public final LinearLayout llAddToLauncher;
    @NonNull
    public final LinearLayout llBottomNotVip;
    @NonNull
    public final LinearLayout llBottomVip;
    @NonNull
    public final LinearLayout llPropertiesBox;
    /**
     * A nested binding for the included navigation layout, not a View itself.
     */
    @NonNull
    public final BaseIncludeNavigationBinding navTitle;
    @NonNull
    public final WidgetPreviewView prvWidget;
    @NonNull
    public final TextView tvHintClick;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvVipAddToLauncher;
    @NonNull
    public final TextView tvVipSaveToLibrary;

    /**
     * Stores each argument unchanged in the field of the same name and does no lookup of its own,
     * so the caller must pass the views in exactly this order. Several parameters share a type,
     * for example the three LinearLayout bars and four TextViews, so a swap still compiles.
     */
    public ActivityEditWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBoxBanner,
            @NonNull LinearLayout llAddToLauncher, @NonNull LinearLayout llBottomNotVip,
            @NonNull LinearLayout llBottomVip, @NonNull LinearLayout llPropertiesBox,
            @NonNull BaseIncludeNavigationBinding navTitle, @NonNull WidgetPreviewView prvWidget,
            @NonNull TextView tvHintClick, @NonNull TextView tvOpenVip, @NonNull TextView tvVipAddToLauncher,
            @NonNull TextView tvVipSaveToLibrary) {
        this.rootView = rootView;
        this.adBoxBanner = adBoxBanner;
        this.llAddToLauncher = llAddToLauncher;
        this.llBottomNotVip = llBottomNotVip;
        this.llBottomVip = llBottomVip;
        this.llPropertiesBox = llPropertiesBox;
        this.navTitle = navTitle;
        this.prvWidget = prvWidget;
        this.tvHintClick = tvHintClick;
        this.tvOpenVip = tvOpenVip;
        this.tvVipAddToLauncher = tvVipAddToLauncher;
        this.tvVipSaveToLibrary = tvVipSaveToLibrary;
    }

    /**
     * Returns the root typed as FrameLayout rather than View, so callers can use it without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds a dialog layout's FrameLayout root, two inner FrameLayouts, a Lottie animation view and
 * two TextViews. Each is assigned once by the constructor and read through public final fields or
 * getRoot.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout dialog_save_widget; SaveWidgetDialog looks the views up and builds it. */
public final class DialogSaveWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flAnimationBox;
    @NonNull
    public final FrameLayout flDialogBox;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final TextView tvCloseDialog;
    @NonNull
    public final TextView tvOpenMyWidget;

    /**
     * Arguments are positional and follow the field order. flAnimationBox and flDialogBox share
     * the root's type, and tvCloseDialog shares tvOpenMyWidget's, so swapping either pair still
     * compiles.
     */
    public DialogSaveWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnimationBox,
            @NonNull FrameLayout flDialogBox, @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView tvCloseDialog, @NonNull TextView tvOpenMyWidget) {
        this.rootView = rootView;
        this.flAnimationBox = flAnimationBox;
        this.flDialogBox = flDialogBox;
        this.lottieAnimation = lottieAnimation;
        this.tvCloseDialog = tvCloseDialog;
        this.tvOpenMyWidget = tvOpenMyWidget;
    }

    /**
     * Returns the first constructor argument unchanged.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

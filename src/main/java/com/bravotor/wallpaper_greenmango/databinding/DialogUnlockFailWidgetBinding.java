/*
 * Keeps a dialog's FrameLayout root with one ImageView and one TextView, set once by the
 * constructor and read through final fields.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_unlock_fail_widget; UnlockFailWidgetDialog looks the views up and
 * builds it.
 */
public final class DialogUnlockFailWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvReviewAd;

    /**
     * The three arguments have three distinct types, so a wrong order fails to compile. None of
     * them is checked for null.
     */
    public DialogUnlockFailWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvReviewAd) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvReviewAd = tvReviewAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

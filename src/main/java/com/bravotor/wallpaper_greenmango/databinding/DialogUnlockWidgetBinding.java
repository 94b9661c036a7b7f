package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_unlock_widget; UnlockWidgetDialog looks the views up and builds it. */
public final class DialogUnlockWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public DialogUnlockWidgetBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

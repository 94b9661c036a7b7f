package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/dialog_pay_retain.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class DialogPayRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGotoPay;

  @NonNull
  public final ImageView ivClose;

  public DialogPayRetainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView btnGotoPay,
                                @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnGotoPay = btnGotoPay;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

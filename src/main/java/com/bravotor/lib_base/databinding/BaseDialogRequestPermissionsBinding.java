package com.bravotor.lib_base.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_dialog_request_permissions.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseDialogRequestPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoHint;

  @NonNull
  public final TextView tvInfoTitle;

  public BaseDialogRequestPermissionsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView btnLeft,
                                             @NonNull TextView btnRight,
                                             @NonNull TextView tvInfoContent,
                                             @NonNull TextView tvInfoHint,
                                             @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoHint = tvInfoHint;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package com.bravotor.wallpaper_greenmango.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * View binding for res/layout/permission_bottom_dialog.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class PermissionBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton notificationBt;

  @NonNull
  public final ShapeButton powerBt;

  public PermissionBottomDialogBinding(@NonNull ShapeLinearLayout rootView,
                                       @NonNull ShapeButton notificationBt,
                                       @NonNull ShapeButton powerBt) {
    this.rootView = rootView;
    this.notificationBt = notificationBt;
    this.powerBt = powerBt;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }
}

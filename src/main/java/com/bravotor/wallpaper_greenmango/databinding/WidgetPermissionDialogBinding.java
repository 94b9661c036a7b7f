package com.bravotor.wallpaper_greenmango.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * View binding for res/layout/widget_permission_dialog.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class WidgetPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView openNotifiBt;

  public WidgetPermissionDialogBinding(@NonNull ShapeLinearLayout rootView,
                                       @NonNull ShapeTextView openNotifiBt) {
    this.rootView = rootView;
    this.openNotifiBt = openNotifiBt;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }
}

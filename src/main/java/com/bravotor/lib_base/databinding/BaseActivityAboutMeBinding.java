package com.bravotor.lib_base.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_activity_about_me.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final TextView tvAppName;

  public BaseActivityAboutMeBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView ivAppIcon,
                                    @NonNull BaseIncludeNavigationBinding navTitle,
                                    @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.navTitle = navTitle;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

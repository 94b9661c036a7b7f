package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/activity_splash.xml, in the shape the Android build generates. The
 * app code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

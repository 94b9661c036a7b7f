package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

/**
 * View binding for res/layout/activity_report.xml, in the shape the Android build generates. The app
 * code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imgPlaceholder;

  @NonNull
  public final LinearLayout imgView;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText reportContent;

  @NonNull
  public final ImageView reportImg;

  @NonNull
  public final FrameLayout submitBtn;

  @NonNull
  public final BaseIncludeNavigationBinding topBar;

  public ActivityReportBinding(@NonNull FrameLayout rootView,
                               @NonNull LinearLayout imgPlaceholder,
                               @NonNull LinearLayout imgView,
                               @NonNull EditText mobileText,
                               @NonNull EditText reportContent,
                               @NonNull ImageView reportImg,
                               @NonNull FrameLayout submitBtn,
                               @NonNull BaseIncludeNavigationBinding topBar) {
    this.rootView = rootView;
    this.imgPlaceholder = imgPlaceholder;
    this.imgView = imgView;
    this.mobileText = mobileText;
    this.reportContent = reportContent;
    this.reportImg = reportImg;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

package com.bravotor.lib_base.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_activity_feedback.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputFeedInfo;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  public BaseActivityFeedbackBinding(@NonNull FrameLayout rootView,
                                     @NonNull TextView btnSubmit,
                                     @NonNull EditText etInputFeedInfo,
                                     @NonNull EditText etInputPhone,
                                     @NonNull BaseIncludeNavigationBinding navTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputFeedInfo = etInputFeedInfo;
    this.etInputPhone = etInputPhone;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

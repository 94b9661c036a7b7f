package com.bravotor.lib_base.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_activity_setting.xml, in the shape the Android build generates.
 * The app code inflates the layout, looks its views up and calls this constructor itself, so the
 * constructor is public and there is no inflate/bind factory.
 */
public final class BaseActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearAccountSecurity;

  @NonNull
  public final LinearLayout linearPrivacyPolicy;

  @NonNull
  public final LinearLayout linearUserAgreement;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final TextView tvAppVersion;

  public BaseActivitySettingBinding(@NonNull FrameLayout rootView,
                                    @NonNull LinearLayout linearAccountSecurity,
                                    @NonNull LinearLayout linearPrivacyPolicy,
                                    @NonNull LinearLayout linearUserAgreement,
                                    @NonNull BaseIncludeNavigationBinding navTitle,
                                    @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.linearAccountSecurity = linearAccountSecurity;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearUserAgreement = linearUserAgreement;
    this.navTitle = navTitle;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

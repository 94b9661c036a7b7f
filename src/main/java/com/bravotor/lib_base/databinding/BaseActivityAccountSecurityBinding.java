package com.bravotor.lib_base.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_activity_account_security.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearCancelAccount;

  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhoneNum;

  public BaseActivityAccountSecurityBinding(@NonNull FrameLayout rootView,
                                            @NonNull LinearLayout linearCancelAccount,
                                            @NonNull BaseIncludeNavigationBinding navTitle,
                                            @NonNull TextView tvLogout,
                                            @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.linearCancelAccount = linearCancelAccount;
    this.navTitle = navTitle;
    this.tvLogout = tvLogout;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

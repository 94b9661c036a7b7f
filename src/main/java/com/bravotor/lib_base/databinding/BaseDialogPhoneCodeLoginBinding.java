/*
 * Holds the views of the phone-and-SMS-code login dialog, so callers reach them as typed fields
 * instead of looking them up by id. The root is a LinearLayout, and the constructor sets every
 * field once, so the binding never changes after it is created.
 */
package com.bravotor.lib_base.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/base_dialog_phone_code_login.xml, in the shape the Android build
 * generates. The app code inflates the layout, looks its views up and calls this constructor
 * itself, so the constructor is public and there is no inflate/bind factory.
 */
public final class BaseDialogPhoneCodeLoginBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputPhoneCode;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llInputPsw;

  @NonNull
  public final TextView tvAgreeAgreement;

  @NonNull
  public final TextView tvGetMsgCode;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Every argument is marked NonNull and stored without a check, so callers must pass views
   * already found in the inflated layout, in this order. Adding or removing a view means changing
   * this signature and every call that builds the binding.
   */
  public BaseDialogPhoneCodeLoginBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView btnLogin,
                                         @NonNull EditText etInputPhone,
                                         @NonNull EditText etInputPhoneCode,
                                         @NonNull ImageView ivCheckBox,
                                         @NonNull ImageView ivClose,
                                         @NonNull LinearLayout llInputPhone,
                                         @NonNull LinearLayout llInputPsw,
                                         @NonNull TextView tvAgreeAgreement,
                                         @NonNull TextView tvGetMsgCode,
                                         @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneCode = etInputPhoneCode;
    this.ivCheckBox = ivCheckBox;
    this.ivClose = ivClose;
    this.llInputPhone = llInputPhone;
    this.llInputPsw = llInputPsw;
    this.tvAgreeAgreement = tvAgreeAgreement;
    this.tvGetMsgCode = tvGetMsgCode;
    this.tvLoginTitle = tvLoginTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

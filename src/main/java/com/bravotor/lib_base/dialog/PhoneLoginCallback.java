package com.bravotor.lib_base.dialog;

/**
 * 一键登录页上选择“其他手机号登录”
 */
public interface PhoneLoginCallback {

    /** Opens the phone number and SMS code login instead. */
    void onPhoneLogin();
}

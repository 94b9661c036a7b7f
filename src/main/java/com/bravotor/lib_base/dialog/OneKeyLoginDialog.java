package com.bravotor.lib_base.dialog;

import android.util.Log;

/**
 * 一键登录授权页的状态：showLoading 在请求登录 Token 前标记授权页正在打开，dismiss 关闭授权页并释放登录助手上
 * 的回调。activity、context、verifyHelper 由创建者赋值。
 */
public final class OneKeyLoginDialog extends VerifyDialogBase {
    /** True from showLoading until dismiss. */
    public boolean isShowing;
    /** Told when the user picks another phone number on the auth page. */
    public PhoneLoginCallback loginListener;

    /** Marks the auth page as opening; the caller then asks the helper for the login token. */
    public void showLoading() {
        isShowing = true;
        Log.i("OneKeyLoginDialog", "友盟 一键登录授权页加载中");
    }

    /** Closes the auth page and drops the listeners the helper holds; nothing happens when closed. */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        verifyHelper.quitLoginPage();
        releaseVerifyHelper();
    }
}

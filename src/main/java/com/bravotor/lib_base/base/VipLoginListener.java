/*
 * Handles the Umeng one-key login callbacks for a BaseVipPayActivity, as MineLoginListener does
 * for the mine fragment. The single-argument onTokenSuccess serves both the token and the
 * pre-login interfaces, so mode picks the branch. Mode 1 treats the result as an environment
 * check, and any other mode treats it as a finished pre-login.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.PermissionResultCallback;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.lib_base.dialog.PhoneLoginCallback;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public final class VipLoginListener implements PermissionResultCallback, UMTokenResultListener, PhoneLoginCallback, UMPreLoginResultListener {
    public final BaseVipPayActivity activity;
    public final int mode;

    public VipLoginListener(BaseVipPayActivity baseVipPayActivity, int mode) {
        this.mode = mode;
        this.activity = baseVipPayActivity;
    }

    @Override
    public void onPhoneLogin() {
        // MineDialogCallback treats mode 3 as a VipLoginListener and refreshes the activity's user
        // info with argument 1.
        new PhoneCodeLoginDialog(activity, new MineDialogCallback(this, 3)).show();
    }

    @Override
    public void onPermissionResult() {
        BaseVipPayActivity.refreshUserInfo(activity, 1);
    }

    @Override
    public void onTokenFailed(String result) {
        activity.retryEnabled = false;
        Log.e("BaseActivity", "友盟 checkEnvAvailable：" + result);
    }

    @Override
    public void onTokenSuccess(String result) {
        BaseVipPayActivity activity = this.activity;
        switch (mode) {
            case 1:
                try {
                    Log.i("BaseActivity", "友盟 checkEnvAvailable：" + result);
                    if ("600024".equals(UMTokenRet.fromJson(result).getCode())) {
                        // The new listener uses mode 3, so its success takes the default branch
                        // and releases the pre-login listener; 5000 is passed through unchanged.
                        activity.verifyHelper.accelerateLoginPage(5000, new VipLoginListener(activity, 3));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.e("BaseActivity", "友盟 预取号成功: " + result);
                activity.verifyHelper.releasePreLoginResultListener();
                break;
        }
    }

    @Override
    public void onTokenFailed(String uMToken, String s1) {
        Log.e("BaseActivity", "友盟 预取号失败：, " + s1);
        // Releases the pre-login listener on failure as on success, so either result ends the
        // pre-login.
        activity.verifyHelper.releasePreLoginResultListener();
    }
}

/*
 * Handles the Umeng one-key login callbacks for a BaseMineFragment: environment checks, pre-login,
 * the fall-back to phone-code login and the refresh after it. The single-argument onTokenSuccess
 * serves both the token and the pre-login interfaces, so mode picks the branch. Mode 1 treats the
 * result as an environment check, and any other mode treats it as a finished pre-login.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bravotor.lib_base.dialog.PermissionResultCallback;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.lib_base.dialog.PhoneLoginCallback;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public final class MineLoginListener implements PermissionResultCallback, UMTokenResultListener, PhoneLoginCallback, UMPreLoginResultListener {
    public final BaseMineFragment fragment;
    public final int mode;

    public MineLoginListener(BaseMineFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onPhoneLogin() {
        // MineDialogCallback mode 0 casts back to this class and refreshes the fragment's user
        // info once the dialog is done.
        new PhoneCodeLoginDialog(fragment.activity, new MineDialogCallback(this, 0)).show();
    }

    @Override
    public void onPermissionResult() {
        fragment.fetchUserInfo(1);
    }

    @Override
    public void onTokenFailed(String result) {
        fragment.autoRefresh = false;
        Log.e("BaseMineFragment", "友盟 checkEnvAvailable：" + result);
    }

    @Override
    public void onTokenSuccess(String uMTokenRet) {
        switch (mode) {
            case 1:
                try {
                    Log.i("BaseMineFragment", "友盟 checkEnvAvailable：" + uMTokenRet);
                    if ("600024".equals(UMTokenRet.fromJson(uMTokenRet).getCode())) {
                        // The new listener uses mode 3, so its success lands in the default branch
                        // and releases the pre-login listener; 5000 is passed through as given.
                        fragment.verifyHelper.accelerateLoginPage(5000, new MineLoginListener(fragment, 3));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.e("BaseMineFragment", "友盟 预取号成功: " + uMTokenRet);
                fragment.verifyHelper.releasePreLoginResultListener();
                break;
        }
    }

    @Override
    public void onTokenFailed(String uMToken, String error) {
        Log.e("BaseMineFragment", "友盟 预取号失败：, " + error);
        fragment.verifyHelper.releasePreLoginResultListener();
    }
}

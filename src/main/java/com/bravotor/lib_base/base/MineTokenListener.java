/*
 * Handles the Umeng authorization result for a BaseMineFragment. On failure it may open phone-code
 * login, then closes the login page and dialog. On a 600000 result it keeps the token in
 * fragment.verifyToken and sends it with the stored did to the fast-login API. It then starts
 * MineLoginTask mode 0 on the fragment's thread pool, dismisses the dialog and starts a
 * TokenRunnable on a new thread.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import v3.TokenRunnable;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import app.ads.MmkvHolder;
import app.sdk.AppSdkHelper;

public final class MineTokenListener implements UMTokenResultListener {
    public final BaseMineFragment fragment;

    public MineTokenListener(BaseMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTokenFailed(String token) {
        BaseMineFragment fragment = this.fragment;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(token);
            if (!"700000".equals(tokenRet.getCode())) {
                // Any code other than 700000 opens the phone-code dialog; MineDialogCallback mode
                // 1 refreshes user info after it.
                PhoneCodeLoginDialog phoneCodeLoginDialog = new PhoneCodeLoginDialog(fragment.activity, new MineDialogCallback(this, 1));
                phoneCodeLoginDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when parsing threw, because the catch above swallows the exception.
        fragment.verifyHelper.quitLoginPage();
        fragment.loginDialog.dismiss();
    }

    @Override
    public final void onTokenSuccess(String string) {
        BaseMineFragment fragment = this.fragment;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(string);
            if ("600001".equals(tokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 唤起授权页成功：" + string);
            }
            if ("600000".equals(tokenRet.getCode())) {
                Log.i("BaseMineFragment", "友盟 获取token成功：" + tokenRet.getCode());
                fragment.verifyToken = tokenRet.getToken();
                MmkvHolder.kvStore.getClass();
                // This is the did written by AppLogObserver; an empty string is sent when none has
                // been stored yet.
                String did = AppSdkHelper.kvStore.getString("KEY_BASE_DID", "");

                PostFastLoginApi fastLoginApi = new PostFastLoginApi(did, fragment.verifyToken);
                ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(fastLoginApi)).request(new FastLoginHttpListener(this));

                MineLoginTask mineLoginTask = new MineLoginTask(fragment, fragment.verifyToken, 0);
                BaseMineFragment.threadPool.execute(mineLoginTask);

                fragment.loginDialog.dismiss();

                Runnable runnable = new TokenRunnable(this, tokenRet.getToken(), 2);
                new Thread(runnable).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

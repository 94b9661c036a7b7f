/*
 * Handles the Umeng authorization result for a BaseVipPayActivity. On failure it may open
 * phone-code login, then closes the login page and pay dialog. On a 600000 result it keeps the
 * token in activity.payInfo and posts it with the getCsjDeviceId() value to the fast-login API. It
 * then starts VipLoginTask mode 0 on the activity's thread pool, dismisses the dialog and starts a
 * TokenRunnable on a new thread.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import v3.TokenRunnable;

public final class VipTokenListener implements UMTokenResultListener {
    public final BaseVipPayActivity activity;

    public VipTokenListener(BaseVipPayActivity baseVipPayActivity) {
        this.activity = baseVipPayActivity;
    }

    @Override
    public final void onTokenFailed(String token) {
        BaseVipPayActivity activity = this.activity;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(token);
            if (!"700000".equals(tokenRet.getCode())) {
                // Codes other than 700000 open the phone-code dialog; MineDialogCallback mode 2
                // refreshes user info once it is done.
                PhoneCodeLoginDialog phoneCodeLoginDialog = new PhoneCodeLoginDialog(activity, new MineDialogCallback(this, 2));
                phoneCodeLoginDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached even when parsing threw, since the catch above swallows the exception.
        activity.verifyHelper.quitLoginPage();
        activity.payDialog.dismiss();
    }

    @Override
    public final void onTokenSuccess(String string) {
        BaseVipPayActivity activity = this.activity;
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(string);
            if ("600001".equals(tokenRet.getCode())) {
                Log.i("BaseActivity", "友盟 唤起授权页成功：" + string);
            }
            if ("600000".equals(tokenRet.getCode())) {
                Log.i("BaseActivity", "友盟 获取token成功：" + tokenRet.getCode());
                activity.payInfo = tokenRet.getToken();
                // Unlike MineTokenListener, this takes the did from MyBaseConfig rather than from
                // the KEY_BASE_DID entry.
                String did = MyBaseConfig.getCsjDeviceId();

                PostFastLoginApi fastLoginApi = new PostFastLoginApi(did, activity.payInfo);
                ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(fastLoginApi)).request(new FastLoginListener(this));

                VipLoginTask vipLoginTask = new VipLoginTask(activity, activity.payInfo, 0);
                BaseVipPayActivity.threadPool.execute(vipLoginTask);

                activity.payDialog.dismiss();

                Runnable runnable = new TokenRunnable(this, tokenRet.getToken(), 2);
                new Thread(runnable).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

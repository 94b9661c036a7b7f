/*
 * Handler on the given looper that, for messages with what 3510, asks its BaseSplashActivity to
 * fetch user info again.
 */
package com.bravotor.lib_base.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

public final class SplashHandler extends Handler {
    public final BaseSplashActivity activity;

    public SplashHandler(BaseSplashActivity baseSplashActivity, Looper looper) {
        super(looper);
        this.activity = baseSplashActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3510) {
            BaseSplashActivity splashActivity = activity;
            // The activity's splashHandler field is read rather than this handler; if that field
            // is null, no queued messages are removed.
            Handler handler = splashActivity.splashHandler;
            if (handler != null) {
                // Dropping any other queued 3510 messages keeps one delivery from being followed
                // by further requests.
                handler.removeMessages(3510);
            }
            // arg1 is the retry count, which getUserInfo carries on when it handles the response.
            int status = msg.arg1;

            GetUserInfoApi getUserInfoApi = new GetUserInfoApi();
            splashActivity.getUserInfo(status);
        }
    }
}

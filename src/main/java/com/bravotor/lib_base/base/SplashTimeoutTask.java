/*
 * Fallback run when AppLogObserver.a has not set splashShown yet: it sets the flag and requests
 * the silent login, so any later run of this task does nothing.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

public final class SplashTimeoutTask implements Runnable {
    public final BaseSplashActivity activity;

    public SplashTimeoutTask(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override
    public final void run() {
        BaseSplashActivity baseSplashActivity = activity;
        if (!baseSplashActivity.splashShown) {
            baseSplashActivity.splashShown = true;
            Log.e("BaseSplashActivity", "AdSpark 初始化超时，补偿接口请求");
            baseSplashActivity.requestSilentLogin();
        }
    }
}

/*
 * Reacts to the outcome of the ad SDK's initialization for one BaseSplashActivity. A failure is
 * only logged. A success records the flag on the activity and shows the splash ad once user info
 * is also ready.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitCallback implements TTAdSdk.Callback {
    public final BaseSplashActivity activity;

    public AdSdkInitCallback(BaseSplashActivity baseSplashActivity) {this.activity = baseSplashActivity;}

    @Override
    public final void fail(int code, String s) {
        Log.e("BaseSplashActivity", "广告SDK 初始化失败" + code + "--" + s);
    }

    @Override
    public final void success() {
        Log.e("BaseSplashActivity", "广告SDK 初始化成功");
        BaseSplashActivity baseSplashActivity = activity;
        baseSplashActivity.adSdkInitialized = true;

        // The ad is shown here only if user info was initialized first; otherwise both flags are
        // logged.
        if (baseSplashActivity.userInfoInitialized) {
            baseSplashActivity.showSplashAd();
        } else {
            Log.e("BaseSplashActivity", "showSplashAd isInitUserInfo=" + activity.userInfoInitialized + ",,isInitAdSdk=" + activity.adSdkInitialized);
        }
    }
}

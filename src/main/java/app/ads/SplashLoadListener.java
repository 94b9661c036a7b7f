/*
 * Receives load and render results for the second splash ad of a dual splash sequence and records
 * them on the shared AdController. A load success, a load failure or a render failure each stores
 * the ad (or null) and a state value, then calls AdController.dispatchDualSplash with the same
 * activity, counter, container and callback. A render success does not dispatch; instead it
 * attaches a DualSplashEventListener, which later reads this object's fields, including the timer.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 双开屏幕广告2 请求回调
 */
public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final String posId;
    public final AdController manager;
    public final Activity activity;
    public final ViewGroup container;
    public final AdConfigItem counter;
    public final AdShowRecord timer;
    public final AdCallback callback;

    public SplashLoadListener(Activity activity, ViewGroup container, String posId, AdConfigItem counter, AdShowRecord timer, AdCallback callback, AdController manager) {

        this.manager = manager;
        this.activity = activity;
        this.counter = counter;
        this.container = container;
        this.callback = callback;
        this.posId = posId;
        this.timer = timer;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        Log.e("d0", "广告SDK 双开屏广告2加载成功");
        // On success the ad is kept and state 1 is written before dispatch. On either failure the
        // ad is dropped and state -1 is written, so both failures leave the controller with the
        // same values.
        manager.secondSplashAd = ad;
        manager.secondSplashState = 1;
        AdController.dispatchDualSplash(manager, activity, counter, container, callback);
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.e("d0", "广告SDK 双开屏广告2加载失败" + error.getCode() + "," + error.getMsg());
        manager.secondSplashAd = null;
        manager.secondSplashState = -1;
        AdController.dispatchDualSplash(manager, activity, counter, container, callback);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Log.e("d0", "广告SDK 双开屏广告2渲染成功，在此展示广告");
        ad.setSplashAdListener(new DualSplashEventListener(this, ad));
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Log.e("d0", "广告SDK 双开屏广告2渲染失败" + error.getCode() + "," + error.getMsg());

        manager.secondSplashAd = null;
        manager.secondSplashState = -1;
        AdController.dispatchDualSplash(manager, activity, counter, container, callback);
    }
}

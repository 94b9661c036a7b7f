/*
 * Receives load and render results for the first ad of a dual splash and feeds them into the
 * shared AdController. Load success stores the ad with state 1, while load or render failure
 * clears the ad with state -1; each of these three then calls AdController.dispatchDualSplash with
 * the stored activity, stats, container and callback. Render success dispatches nothing; it
 * attaches a DoubleSplashEventListener that carries this loader's context and reports show and
 * close later.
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

public final class DoubleSplashLoader implements TTAdNative.CSJSplashAdListener {

    public final AdController manager;
    public final Activity activity;
    public final AdConfigItem stats;
    public final ViewGroup container;
    public final AdCallback callback;
    public final String tag;
    public final AdShowRecord timing;


    public DoubleSplashLoader(Activity activity, ViewGroup container, String tag, AdConfigItem stats,
                              AdShowRecord timing, AdCallback callback, AdController manager) {
        this.manager = manager;
        this.activity = activity;
        this.stats = stats;
        this.container = container;
        this.callback = callback;
        this.tag = tag;
        this.timing = timing;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError csjAdError) {
        Log.e("d0", "广告SDK 双开屏广告1加载失败" + csjAdError.getCode() + "," + csjAdError.getMsg());
        AdController manager = this.manager;
        // A load failure and a render failure leave the same state, null ad and -1, so the
        // dispatcher cannot tell them apart.
        manager.firstSplashAd = null;
        manager.firstSplashState = -1;
        ViewGroup container = this.container;
        AdCallback callback = this.callback;
        AdController.dispatchDualSplash(manager, this.activity, this.stats, container, callback);

    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Log.e("d0", "广告SDK 双开屏广告1加载成功");
        AdController manager = this.manager;
        // The ad is stored before dispatch so the dispatcher can act on it with state 1.
        manager.firstSplashAd = csjSplashAd;
        manager.firstSplashState = 1;
        ViewGroup container = this.container;
        AdCallback callback = this.callback;
        AdController.dispatchDualSplash(manager, this.activity, this.stats, container, callback);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        Log.e("d0", "广告SDK 双开屏广告1渲染失败" + csjAdError.getCode() + "," + csjAdError.getMsg());
        AdController manager = this.manager;
        manager.firstSplashAd = null;
        manager.firstSplashState = -1;
        ViewGroup container = this.container;
        AdCallback callback = this.callback;
        AdController.dispatchDualSplash(manager, this.activity, this.stats, container, callback);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        Log.e("d0", "广告SDK 双开屏广告1渲染成功，在此展示广告");
        // The event listener gets this loader as owner, giving it the manager, tag, stats, timing,
        // container and callback without copying them.
        csjSplashAd.setSplashAdListener(new DoubleSplashEventListener(this, csjSplashAd));
    }
}

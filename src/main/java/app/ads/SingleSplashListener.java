/*
 * Handles the load and render results of a single splash ad. Load success makes the container
 * visible and shows the splash view in it; render success attaches a SplashInteractionListener
 * built from this listener's context. Both failure paths post a SplashRetryRunnable to the
 * container (mode 0 for load, 1 for render), clear the manager's show flag and last event id, and
 * call onAdClose when a callback exists.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

public final class SingleSplashListener implements TTAdNative.CSJSplashAdListener {
    public final AdController manager;
    public final ViewGroup container;
    public final AdCallback callback;
    public final Activity activity;
    public final String tag;
    public final AdConfigItem stats;
    public final AdShowRecord timing;


    public SingleSplashListener(Activity activity, ViewGroup container, String tag, AdConfigItem stats,
                                AdShowRecord timing, AdCallback callback, AdController manager) {
        this.manager = manager;
        this.container = container;
        this.callback = callback;
        this.activity = activity;
        this.tag = tag;
        this.stats = stats;
        this.timing = timing;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError csjAdError) {
        Log.e("d0", "广告SDK 单开屏广告加载失败：" + csjAdError.getCode() + "--" + csjAdError.getMsg());
        ViewGroup container = this.container;
        if (container != null) {
            // Posting runs the cleanup on the container's UI thread after this callback returns;
            // it is skipped when container is null.
            container.post(new SplashRetryRunnable(this, container, 0));
        }

        AdController manager = this.manager;
        manager.isAdShowing.set(false);
        manager.lastShowAdEventId = "";
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        Log.e("d0", "广告SDK 单开屏广告加载成功");
        ViewGroup container = this.container;
        // Requires a non-null container, which is made visible before the SDK draws the splash
        // into it.
        container.setVisibility(View.VISIBLE);
        csjSplashAd.showSplashView(container);
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        Log.e("d0", "广告SDK 单开屏广告渲染失败：" + csjAdError.getCode() + "----" + csjAdError.getMsg());
        ViewGroup container = this.container;
        if (container != null) {
            container.post(new SplashRetryRunnable(this, container, 1));
        }
        AdController manager = this.manager;
        manager.isAdShowing.set(false);
        manager.lastShowAdEventId = "";
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        Log.e("d0", "广告SDK 单开屏广告渲染成功，在此展示广告");
        AdController manager = this.manager;
        // The discarded call throws NullPointerException when manager is null.
        manager.getClass();
        String tag = this.tag;
        Activity activity = this.activity;
        AdCallback callback = this.callback;
        AdConfigItem stats = this.stats;
        AdShowRecord timing = this.timing;
        ViewGroup container = this.container;
        SplashInteractionListener listener;
        // The interaction listener receives every context value, so later show, click and close
        // events can update the same stats, timing and callback.
        listener = new SplashInteractionListener(activity, container, tag, stats, timing, callback, manager);
        csjSplashAd.setSplashAdListener(listener);
    }
}

/*
 * Carries everything needed to request one splash ad and performs the request when run, so it can
 * be posted to a thread or handler. run builds an AdSlot whose image and express sizes both use
 * width and height, then asks TTAdNative to load it with a 3500 ms timeout. Results go to a new
 * SplashLoadListener holding the same activity, container, tag, stats, timing, callback and
 * manager.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

public final class SplashAdRunnable implements Runnable {
    public final int width;
    public final int height;
    public final AdController manager;
    public final TTAdNative adNative;
    public final String codeId;
    public final Activity activity;
    public final AdConfigItem stats;
    public final ViewGroup container;
    public final AdCallback callback;
    public final String tag;
    public final AdShowRecord timing;


    public SplashAdRunnable(AdController manager, TTAdNative adNative, String codeId,
                            int width, int height, Activity activity, AdConfigItem stats,
                            ViewGroup container, AdCallback callback, String tag, AdShowRecord timing) {
        this.manager = manager;
        this.adNative = adNative;
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        this.activity = activity;
        this.stats = stats;
        this.container = container;
        this.callback = callback;
        this.tag = tag;
        this.timing = timing;
    }


    @Override
    public final void run() {
        AdController manager = this.manager;
        // The discarded call throws NullPointerException when manager is null, before any ad
        // request starts.
        manager.getClass();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setImageAcceptedSize(this.width, this.height)
                .setExpressViewAcceptedSize(this.width, this.height)
                .build();
        // 3500 ms is the load timeout passed to the SDK.
        this.adNative.loadSplashAd(adSlot, new SplashLoadListener(activity, container, tag, stats, timing, callback, manager), 3500);
    }


}

/*
 * Listens for a full-screen video ad and shows it once its media is cached. On load error it
 * clears the shared show flag and last event id, then reports onAdClose to the caller. Load
 * success and the no-argument cached callback only log; the ad-carrying cached callback attaches a
 * FullScreenInteractionListener with this listener's context and shows the ad on the stored
 * activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdController manager;
    public final Activity activity;
    public final AdCallback callback;
    public final String tag;
    public final AdConfigItem stats;
    public final AdShowRecord timing;


    public FullScreenVideoListener(Activity activity, String tag, AdConfigItem stats, AdShowRecord timing, AdCallback callback, AdController manager) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        this.tag = tag;
        this.stats = stats;
        this.timing = timing;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("d0", "广告SDK 插屏广告加载失败：" + code + "----" + message);
        AdController manager = this.manager;
        // Resetting the show state before onAdClose means the caller sees the same outcome as a
        // normal close.
        manager.isAdShowing.set(false);
        manager.lastShowAdEventId = "";
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Showing waits for the cached callback, so nothing is displayed here.
        Log.e("d0", "广告SDK 插屏广告加载成功：");
    }

    @Override
    public final void onFullScreenVideoCached() {
        Log.e("d0", "广告SDK 插屏广告缓存成功1：");
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.e("d0", "广告SDK 插屏广告缓存成功2：");
        AdController manager = this.manager;
        // The discarded call throws NullPointerException when manager is null, before any listener
        // is attached.
        manager.getClass();
        TTFullScreenVideoAd fullScreenVideoAd = ad;
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(manager, fullScreenVideoAd, this.tag, this.activity, this.callback, this.stats, this.timing));
        fullScreenVideoAd.showFullScreenVideoAd(this.activity);
    }
}

/*
 * Receives the result of a rewarded video request and starts playback once the video is cached.
 * For a cached ad, it stores the ad on the controller, attaches a RewardInteractionListener
 * carrying the same activity, position id, counters and callback, and shows the ad at once. On
 * failure it clears the controller's showing flag and event id and closes through the callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 激励广告 加载回调
 */
public final class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
    public final AdController manager;
    public final AdCallback callback;
    public final Activity activity;
    public final String posId;
    public final AdConfigItem counter;
    public final AdShowRecord timer;

    public RewardLoadListener(Activity activity, String posId, AdConfigItem counter, AdShowRecord timer, AdCallback callback, AdController manager) {
    	this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.posId = posId;
        this.counter = counter;
        this.timer = timer;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("d0", "激励广告 onRewardArrived code=" + code + "，msg=" + msg);
        this.manager.isAdShowing.set(false);
        this.manager.lastShowAdEventId = "";
        if (this.callback != null){
            this.callback.onAdClose();
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // The load callback and the no-argument cached callback only log. Showing waits for the
        // cached callback that supplies the ad.
        Log.e("d0", "激励广告 onRewardVideoAdLoad ");
    }

    @Override
    public void onRewardVideoCached() {
        Log.e("d0", "激励广告 onRewardVideoCached1 ");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Log.e("d0", "激励广告 onRewardVideoCached2 ");

        final AdController manager = this.manager;
        // If the activity or the ad is null, nothing is shown and the callback is not told.
        if (activity != null && ad != null) {
            manager.rewardVideoAd = ad;
            ad.setRewardAdInteractionListener(new RewardInteractionListener(manager, ad, posId, activity, callback, counter, timer));
            ad.showRewardVideoAd(activity);
        }
    }
}

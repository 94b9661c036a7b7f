/*
 * Follows one rewarded video through its lifecycle and maps SDK events onto the caller's
 * AdCallback. A show is reported under "ST_AdSw_Reward_" plus the position id and opens the VIP
 * hint window. A normal close updates the shared counter and timer, queues a delayed handler
 * message and closes the hint window. A video error instead clears the controller's showing flag
 * and event id. Reward outcomes reach the callback through onAdStateChanged: the SDK's validity
 * flag when the reward arrives, and false on a skip.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravotor.lib_base.R;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 激励广告回调
 */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final String posId;
    public final AdController manager;
    public final TTRewardVideoAd ad;

    public final Activity activity;
    public final AdCallback callback;

    public final AdConfigItem counter;
    public final AdShowRecord timer;

    public RewardInteractionListener(AdController manager, TTRewardVideoAd rewardVideoAd, String posId, Activity activity, AdCallback callback, AdConfigItem counter, AdShowRecord timer) {
        this.manager = manager;
        this.ad = rewardVideoAd;
        this.posId = posId;
        this.activity = activity;
        this.callback = callback;
        this.counter = counter;
        this.timer = timer;
    }

    @Override
    public void onAdShow() {
        Log.e("d0", "激励广告 onAdShow");
        if (this.ad.getMediationManager() != null && this.ad.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_Reward_" + this.posId, this.ad.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_Reward_" + this.posId);
        }

        // 会员提示弹窗
        int vipLayout = R.layout.base_dialog_open_vip_hint;
        final AdController manager = this.manager;
        manager.showVipHintWindow(activity, vipLayout, callback);
        if (callback != null) {
        	callback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e("d0", "激励广告 onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Log.e("d0", "激励广告 onAdClose");

        // Counters increase on close, not on show, so each closed video counts once. For example,
        // a timer at 2 shows becomes 3, and lastShowTime is set to now in milliseconds.
        AdConfigItem counter = this.counter;
        if (counter != null) {
            counter.showTimes += 1;
        }
        AdShowRecord timer = this.timer;
        if (timer != null) {
            timer.showTimes += 1;
            timer.lastShowTime = System.currentTimeMillis();
        }
        AdController manager = this.manager;
        manager.delayHandler.sendEmptyMessageDelayed(0, 800L);
        manager.cancelHintWindow();
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e("d0", "激励广告 onVideoComplete");
    }

    @Override
    public void onVideoError() {
        Log.e("d0", "激励广告 onVideoError");

        AdController manager = this.manager;
        // Unlike onAdClose, a playback error does not increase the counters or queue the delayed
        // message. It resets the showing flag and event id directly, then closes through the
        // callback.
        manager.isAdShowing.set(false);
        manager.lastShowAdEventId = "";
        manager.cancelHintWindow();
        if (callback != null) {
            callback.onAdClose();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Log.e("d0", "激励广告 onRewardVerify rewardVerify=" + rewardVerify + "，rewardAmount=" + rewardAmount
                + "，rewardName=" + rewardName + "，errorCode=" + errorCode + "，errorMsg=" + errorMsg);
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.e("d0", "激励广告 onRewardArrived isRewardValid=" + isRewardValid + "，rewardType=" + rewardType);

        if (callback != null) {
            // The callback receives isRewardValid as given, so an invalid reward is reported as
            // false rather than being ignored.
            callback.onAdStateChanged(isRewardValid);
        }
    }

    @Override
    public void onSkippedVideo() {
        Log.e("d0", "激励广告 onSkippedVideo");
        // 广告无法拿到奖励
        if (callback != null) {
            callback.onAdStateChanged(false);
        }
    }
}

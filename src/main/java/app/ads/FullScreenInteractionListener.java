/*
 * Tracks one interstitial full-screen video from show to close. On show it reports the impression
 * under "ST_AdSw_Interaction_" plus the position id, opens the VIP hint window through the
 * controller and tells the callback. On close it increases the show counters, schedules a delayed
 * message on the controller's handler, closes the hint window and tells the callback. The counter
 * and timer are records passed in by the caller and are changed in place.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bravotor.lib_base.R;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 插屏回调
 */
public final class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final String posId;
    public final AdController manager;
    public final TTFullScreenVideoAd ad;

    public final Activity activity;
    public final AdCallback callback;

    public final AdConfigItem counter;
    public final AdShowRecord timer;


    public FullScreenInteractionListener(AdController manager, TTFullScreenVideoAd ad, String posId, Activity activity, AdCallback callback, AdConfigItem counter, AdShowRecord timer) {
        this.manager = manager;
        this.ad = ad;
        this.posId = posId;
        this.activity = activity;
        this.callback = callback;
        this.counter = counter;
        this.timer = timer;
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e("d0", "广告SDK " + "插屏广告点击");
    }

    @Override
    public void onAdShow() {
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_Interaction_" + this.posId, ad.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_Interaction_" + this.posId);
        }
        Log.e("d0", "广告SDK " + "插屏广告展示");

        // 会员提示弹窗
        int vipLayout = R.layout.base_dialog_open_vip_hint;
        final AdController manager = this.manager;
        // The hint window opens before callback.onAdShow. The controller receives the same
        // callback, which may be null because it is only null-checked afterwards.
        manager.showVipHintWindow(activity, vipLayout, callback);
        if (callback != null){
        	callback.onAdShow();
        }
    }

    @Override
    public void onAdClose() {
        Log.e("d0", "广告SDK 插屏广告关闭");

        AdConfigItem counter = this.counter;
        if (counter != null){
            counter.showTimes += 1;
        }
        // 统计广告次数、最后播放时间
        AdShowRecord timer = this.timer;
        if (timer != null) {
            timer.showTimes += 1;
            timer.lastShowTime = System.currentTimeMillis();
        }

		AdController manager = this.manager;
		// Message 0 is queued on the controller's delay handler to be handled 800 ms later. The
		// hint window is then closed before the caller is told about the close.
		manager.delayHandler.sendEmptyMessageDelayed(0, 800L);
		manager.cancelHintWindow();
        if (callback != null){
        	callback.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.e("d0", "穿山甲广告生命周期 onVideoComplete：");
    }

    @Override
    public void onSkippedVideo() {
        Log.e("d0", "穿山甲广告生命周期 onSkippedVideo：");
    }

}

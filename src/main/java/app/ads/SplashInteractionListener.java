/*
 * Handles the show and close events of a single splash ad. On show it reports the impression under
 * "ST_AdSw_Splash_" plus the position id, opens the VIP hint window and calls the callback's
 * onAdShow. On close it logs the close type, increases the shared counter and timer, clears the
 * controller's showing flag and event id, posts a task on the container and finally calls
 * onAdClose. Unlike the dual splash listener, it does not call AdController.dispatchDualSplash.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bravotor.lib_base.R;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 开屏幕广告跳转回调
 */
public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final String posId;

    public final AdController manager;
    public final Activity activity;
    public final ViewGroup container;
    public final AdConfigItem counter;
    public final AdShowRecord timer;
    public final AdCallback callback;

    public SplashInteractionListener(Activity activity, ViewGroup container, String posId, AdConfigItem counter, AdShowRecord timer, AdCallback callback, AdController manager) {
    	this.manager = manager;
        this.posId = posId;
        this.activity = activity;
        this.callback = callback;
        this.counter = counter;
        this.timer = timer;
        this.container = container;
    }

    /**
     * 开屏广告点击
     */
    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.e("d0", "广告SDK 开屏广告点击");
    }

    /**
     * 开屏广告关闭
     */
    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // 开屏广告关闭
        if (closeType == 1) {
            Log.e("d0", "广告SDK 开屏广告点击跳过");
        } else if (closeType == 2) {
            Log.e("d0", "广告SDK 开屏广告点击倒计时结束");
        } else if (closeType == 3) {
            Log.e("d0", "广告SDK 点击跳转");
        } else {
            Log.e("d0", "广告SDK 未知的关闭类型：" + closeType);
        }

        // 统计广告次数
        AdConfigItem counter = this.counter;
        if (counter != null){
            counter.showTimes += 1;
        }
        // 安卓统计广告间隔
        AdShowRecord timer = this.timer;
        if (timer != null) {
            timer.showTimes += 1;
            timer.lastShowTime = System.currentTimeMillis();
        }

		AdController manager = this.manager;
		// The showing flag and event id are reset before the callback runs, so any code that
		// reacts to onAdClose finds them already reset.
		manager.isAdShowing.set(false);
        manager.lastShowAdEventId = "";
        final ViewGroup container = this.container;
        if (container != null){
            // The task is posted rather than run inline, so it runs on the container's UI thread
            // after this callback returns. It is built from this listener, the container and 15.
            container.post(new androidx.constraintlayout.motion.widget.a_2(this, container, 15));
        }
        final AdCallback callback = this.callback;
        if (callback != null){
            callback.onAdClose();
        }
    }

    /**
     * 开屏广告展示
     */
    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_Splash_" + this.posId, ad.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_Splash_" + this.posId);
        }
        Log.e("d0", "广告SDK 开屏广告展示");

        // 会员提示弹窗
        int vipLayout = R.layout.base_dialog_open_vip_hint;
        final AdController manager = this.manager;
        manager.showVipHintWindow(activity, vipLayout, callback);
        if (callback != null){
        	callback.onAdShow();
        }
    }
}

/*
 * Reacts to show, click and close events of the first ad in a dual splash sequence. Show reports
 * an ECPM or growth event, sets the owner's manager state to 3 and hands control to
 * AdController.dispatchDualSplash. Close counts the close in the owner's stats and timing records,
 * stores the closed ad with state -9 and dispatches again. Click only logs.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class DoubleSplashEventListener implements CSJSplashAd.SplashAdListener {

    public final DoubleSplashLoader owner;

    public final CSJSplashAd ad;

    public DoubleSplashEventListener(DoubleSplashLoader owner, CSJSplashAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        CSJSplashAd ad = this.ad;
        MediationSplashManager mediationManager = ad.getMediationManager();
        // ECPM is reported only when the mediation manager exists and returns a show ECPM;
        // otherwise a plain growth event with the same tag-based name is sent.
        if (mediationManager != null && ad.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_MuSp1_" + owner.tag, ad.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_MuSp1_" + owner.tag);
        }
        Log.e("d0", "广告SDK 双开屏广告1展示");
        AdController manager = owner.manager;
        manager.firstSplashState = 3;
        AdController.dispatchDualSplash(manager, owner.activity, owner.stats, owner.container, owner.callback);
    }


    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        Log.e("d0", "广告SDK 双开屏广告1广告点击");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        // Close types 1, 2 and 3 only pick a log message; any other value skips logging but still
        // runs the bookkeeping below.
        if (closeType == 1) {

            Log.e("d0", "广告SDK 双开屏广告1点击跳过");
        } else if (closeType == 2) {
            Log.e("d0", "广告SDK 双开屏广告1点击倒计时结束");
        } else if (closeType == 3) {
            Log.e("d0", "广告SDK 双开屏广告1点击跳转");
        }
        // Both records may be null and are then skipped; timing also stamps the close time in
        // milliseconds.
        if (owner.stats != null) {
            owner.stats.closeCount++;
        }
        if (owner.timing != null) {
            owner.timing.closeCount++;
            owner.timing.lastCloseTime = System.currentTimeMillis();
        }


        AdController manager = owner.manager;
        // The closed ad is stored before dispatch so the dispatcher sees it together with state
        // -9.
        manager.firstSplashAd = csjSplashAd;
        manager.firstSplashState = -9;
        AdController.dispatchDualSplash(manager, owner.activity, owner.stats, owner.container, owner.callback);
    }
}

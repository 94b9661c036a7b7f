/*
 * Follows the second ad of a dual splash sequence once it has rendered. It writes the ad's
 * progress into the shared AdController fields and then calls AdController.dispatchDualSplash with
 * the loader's activity, counter, container and callback. Everything except the ad itself comes
 * from the SplashLoadListener that created this listener.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;

/**
 * 双开屏幕广告跳转回调
 */
public final class DualSplashEventListener implements CSJSplashAd.SplashAdListener {

    public final SplashLoadListener loader;
    public final CSJSplashAd splashAd;


    public DualSplashEventListener(SplashLoadListener loader, CSJSplashAd splashAd) {
        this.loader = loader;
        this.splashAd = splashAd;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        if (splashAd.getMediationManager() != null && splashAd.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_MuSp2_" + loader.posId, splashAd.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_MuSp2_" + loader.posId);
        }
        Log.e("d0", "广告SDK 双开屏广告2展示");
        // The state is written before the dispatch call, because dispatchDualSplash takes no state
        // argument and is handed only the manager.
        loader.manager.secondSplashState = 3;
        AdController.dispatchDualSplash(loader.manager, loader.activity, loader.counter, loader.container, loader.callback);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.e("d0", "广告SDK 双开屏广告2点击");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (closeType == 1) {
            Log.e("d0", "广告SDK 双开屏广告2点击跳过");
        } else if (closeType == 2) {
            Log.e("d0", "广告SDK 双开屏广告2点击倒计时结束");
        } else if (closeType == 3) {
            Log.e("d0", "广告SDK 双开屏广告2点击跳转");
        }
        // Show counts are increased only on close, so a show that is never closed is not counted.
        // The timer also records the close time in epoch milliseconds.
        AdConfigItem counter = loader.counter;
        if (counter != null) {
            counter.showTimes += 1;
        }
        AdShowRecord timer = loader.timer;
        if (timer != null) {
            timer.showTimes += 1;
            timer.lastShowTime = System.currentTimeMillis();
        }
        // The closed ad is kept on the manager and the state is set to -9, followed by the same
        // dispatch call made on show.
        loader.manager.secondSplashAd = ad;
        loader.manager.secondSplashState = -9;
        AdController.dispatchDualSplash(loader.manager, loader.activity, loader.counter, loader.container, loader.callback);
    }
}

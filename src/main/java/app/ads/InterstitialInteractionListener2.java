/*
 * Handles playback events for the second of two paired full-screen interstitials. On show it
 * reports the shown eCPM, or a plain event if none is known, and sets the second slot's state in
 * the shared AdController to 3. On close it bumps the close counters and sets that state to -9.
 * Each path writes the state before calling dispatchDualInterstitial, so that call sees the new
 * value.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

    public final class InterstitialInteractionListener2 implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        public final InterstitialLoadListener2 loader;
        public final TTFullScreenVideoAd ad;

        public InterstitialInteractionListener2(InterstitialLoadListener2 loader, TTFullScreenVideoAd ad) {
            this.loader = loader;
            this.ad = ad;
        }

        @Override
        public void onAdShow() {
            MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
            // An eCPM report needs both the mediation manager and its show eCPM to be non-null;
            // slot "42" tags either report "ST_AdSw_MuInter2_42".
            if (mediationFullScreenManager != null && ad.getMediationManager().getShowEcpm() != null) {
                AdController.reportEcpmInfo("ST_AdSw_MuInter2_" + loader.slotId, ad.getMediationManager().getShowEcpm());
            } else {
                AdController.reportGrowthEvent("ST_AdSw_MuInter2_" + loader.slotId);
            }
            Log.e("d0", "穿山甲广告生命周期 双插屏广告二号 onAdShow：");
            loader.manager.secondFullScreenState = 3;
            AdController.dispatchDualInterstitial(loader.manager, loader.activity, loader.counter, loader.config);
        }

        @Override
        public void onAdVideoBarClick() {
            Log.e("d0", "穿山甲广告生命周期 双插屏广告二号 onAdVideoBarClick：");
        }

        @Override
        public void onAdClose() {
            Log.e("d0", "穿山甲广告生命周期 双插屏广告二号 onAdClose：");
            // Counter and record are optional, and each is updated only when set.
            if (loader.counter != null) {
                loader.counter.closeCount++;
            }
            if (loader.showRecord != null) {
                loader.showRecord.closeCount++;
                // Close time is taken in wall-clock milliseconds.
                loader.showRecord.lastCloseTime = System.currentTimeMillis();
            }
            loader.manager.secondFullScreenState = -9;
            AdController.dispatchDualInterstitial(loader.manager, loader.activity, loader.counter, loader.config);
        }

        @Override
        public void onVideoComplete() {
            Log.e("d0", "穿山甲广告生命周期 双插屏广告二号 onVideoComplete：");
        }

        @Override
        public void onSkippedVideo() {
            Log.e("d0", "穿山甲广告生命周期 双插屏广告二号 onSkippedVideo：");
        }
    }

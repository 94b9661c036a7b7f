/*
 * Receives the load result for the first of two paired full-screen interstitials. A load error
 * sets the first slot's state in the shared AdController to -1. Caching with an ad attaches the
 * playback listener, stores the ad and sets the state to 1. Both of those paths then call
 * dispatchDualInterstitial, while the plain load callback and the no-argument cache callback only
 * log.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

    public final class InterstitialLoadListener1 implements TTAdNative.FullScreenVideoAdListener {
        public final AdController manager;
        public final Activity activity;
        /**
         * Shared with the playback listener and dispatchDualInterstitial; the playback listener
         * allows it to be null.
         */
        public final adconfig.AdConfigItem counter;
        public final AdCallback config;
        public final String slotId;
        public final adconfig.AdShowRecord showRecord;

        public InterstitialLoadListener1(Activity activity, String slotId, adconfig.AdConfigItem counter, adconfig.AdShowRecord showRecord, AdCallback config, AdController manager) {
            this.manager = manager;
            this.activity = activity;
            this.counter = counter;
            this.config = config;
            this.slotId = slotId;
            this.showRecord = showRecord;
        }

        @Override
        public void onError(int code, String message) {
            Log.e("d0", "广告SDK 双插屏广告一号 加载失败：" + code + "----" + message);
            manager.firstFullScreenState = -1;
            AdController.dispatchDualInterstitial(manager, activity, counter, config);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Log.e("d0", "广告SDK 双插屏广告一号 加载成功：");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Log.e("d0", "广告SDK 双插屏广告一号 缓存成功2：");
            // The playback listener keeps this loader to reach its slot, counters and controller
            // when the ad is shown or closed.
            ad.setFullScreenVideoAdInteractionListener(new InterstitialInteractionListener1(this, ad));
            manager.firstFullScreenAd = ad;
            manager.firstFullScreenState = 1; // 状态已变
            AdController.dispatchDualInterstitial(manager, activity, counter, config);
        }

        @Override
        public void onFullScreenVideoCached() {
            Log.e("d0", "广告SDK 双插屏广告一号 缓存成功1：");
        }
    }

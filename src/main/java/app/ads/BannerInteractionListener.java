/*
 * Reports display events for one banner express ad and tells the caller's callback when the ad is
 * dismissed. Render results are only logged, and clicks do nothing. BannerLoadListener creates one
 * of these for each banner it places.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Banner广告 回调
 */
public final class BannerInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final AdCallback callback;
    public final TTNativeExpressAd ad;
    public final String posId;

    public BannerInteractionListener(AdCallback callback, TTNativeExpressAd ad, String posId) {
        this.callback = callback;
    	this.ad = ad;
        this.posId = posId;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
        // When the mediation manager gives a show eCPM, that value is reported with the event;
        // otherwise a plain growth event is sent. For posId "12" the key is "ST_AdSw_Banner_12".
        if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
            AdController.reportEcpmInfo("ST_AdSw_Banner_" + posId, ad.getMediationManager().getShowEcpm());
        } else {
            AdController.reportGrowthEvent("ST_AdSw_Banner_" + posId);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Log.e("d0", "广告SDK Banner广告渲染失败：" + code + "--" + message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("d0", "广告SDK Banner广告渲染成功：");
    }

    @Override
    public void onAdDismiss() {
        if (callback != null){
            callback.onAdClose();
        }
    }
}

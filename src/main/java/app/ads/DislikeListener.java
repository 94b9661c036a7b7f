/*
 * Reacts to a choice in a banner ad's dislike dialog by uploading a dislike event for that ad and
 * removing the express ads from the container it was shown in. Opening and cancelling the dialog
 * do nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * dislike结果回调对象
 */
public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final AdController manager;
    public final ViewGroup container;
    public final TTNativeExpressAd ad;
    public DislikeListener(AdController manager, ViewGroup container, TTNativeExpressAd ad) {
        this.manager = manager;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Any selection is reported and clears the container's express ads. Position, value and
        // enforce are not consulted.
        ad.uploadDislikeEvent("mediation_dislike_event");
        AdController.destroyExpressAds(container);
    }

    @Override
    public void onCancel() {
    }
}

package app.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * dislike结果回调对象
 */
public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final AdController manager;
    public final ViewGroup container;
    public DislikeListener(AdController manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Any selection clears the container's express ads. Position, value and enforce are not
        // consulted.
        AdController.destroyExpressAds(container);
    }

    @Override
    public void onCancel() {
    }
}

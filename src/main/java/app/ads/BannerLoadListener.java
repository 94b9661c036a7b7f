/*
 * Handles the result of a banner express ad request. On an error or an empty result it closes
 * through the callback. On success it wires the interaction and dislike listeners onto the first
 * ad and puts that ad's view into the container. Only list element 0 is used, and any other ads
 * returned are left untouched. The same ad instance is shared by BannerInteractionListener and
 * DislikeListener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Banner广告 加载回调
 */
public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdController manager;
    public final AdCallback callback;
    public final Activity activity;
    public final ViewGroup container;
    public final String posId;


    public BannerLoadListener(AdController manager, AdCallback callback, Activity activity, ViewGroup container, String posId) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.container = container;
        this.posId = posId;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("d0", "广告SDK Banner广告加载失败：" + code + "--" + message);
        if (callback != null){
            callback.onAdClose();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null list and an empty list both count as a failure, so the caller gets onAdClose here
        // just as it does in onError.
        if (list == null || list.isEmpty()) {
            Log.e("d0", "广告SDK Banner广告加载失败：list is empty");
            if (callback != null) {
                callback.onAdClose();
            }
            return;
        }
        Log.e("d0", "广告SDK Banner广告加载成功：list size " + list.size());
        final AdController manager = this.manager;
        final TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new BannerInteractionListener(callback, ad, posId));
        DislikeListener dislikeListener = new DislikeListener(manager, container, ad);
        // Choosing any dislike option reports it and destroys the express ads in this container.
        ad.setDislikeCallback(activity, dislikeListener);

        View expressAdView = ad.getExpressAdView();
        if (expressAdView != null && container != null) {
            // Earlier views are removed first so only this banner shows. The ad object is stored
            // as tag data on its view. Nothing is added when either the view or the container is
            // null.
            container.removeAllViews();
            // 为adview设置tag
            expressAdView.setTag(69985538, ad);
            container.addView(expressAdView);
        }
    }
}

/*
 * Passes the result of a feed ad request to a ListCallback. An error reaches the caller as a new
 * empty list rather than as a separate failure call. On success, the SDK's list is passed on
 * unchanged, with no null or empty check.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告 加载回调
 */
public final class FeedLoadListener implements TTAdNative.FeedAdListener {
    public final ListCallback callback;

    public FeedLoadListener(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("d0", "信息流广告 loadFeedAdError code=" + code + "，msg=" + msg);
        if (callback != null) {
            callback.onItemsLoaded(new ArrayList<>());
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (callback != null) {
            callback.onItemsLoaded(list);
        }
    }
}

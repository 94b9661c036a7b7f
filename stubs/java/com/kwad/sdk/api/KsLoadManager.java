// Stand-in for the Kuaishou ad SDK loader types (com.kwad.sdk.api.KsLoadManager): the feed and native
// load listeners, implemented by the app's adapter code (never reached).
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }
}

// Stand-in for the Pangle / GroMore feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): render()
// builds the placeholder view, sized from the request's accepted size, and getAdView() returns it
// (null before the first render).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private View adView;

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void render() {
        if (adView == null) {
            adView = AdPlaceholder.create(context, AdPlaceholder.FEED_COLOR, slot.viewWidth(), slot.viewHeight(),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getAdView() {
        return adView;
    }
}

package ksad;

import com.kwad.sdk.api.KsNativeAd;

/**
 * A loaded Kuaishou native ad as the mediation layer sees it; video play events are reported to
 * ksNativeAd.
 */
public class KsNativeAdItem {
    public KsNativeAd ksNativeAd;

    public KsNativeAdItem(KsNativeAd ksNativeAd) {
        this.ksNativeAd = ksNativeAd;
    }
}

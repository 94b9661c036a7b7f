/*
 * Receives native ad load results for an AdManager and reports them through its callback. Errors
 * pass through unchanged, and a null or empty list fails with a fixed code and message.
 */
package ad.bridge;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Iterator;
import java.util.List;

public final class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final AdManager adLoader;

    public NativeAdLoadListener(AdManager kSAdapter) {
        this.adLoader = kSAdapter;
    }

    @Override
    public final void onError(int i, String str) {
        this.adLoader.callback.notifyAdFailed(i, str);
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> list) {
        AdManager kSAdapter = this.adLoader;
        if (list == null || list.isEmpty()) {
            kSAdapter.callback.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
            return;
        }
        // Only the first non-null ad is reported
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                KsNativeAd ksNativeAd = (KsNativeAd) it.next();
                if (ksNativeAd != null) {
                    // The ad is wrapped with the manager's context and params, and the loop stops
                    // here. If every entry is null, the loop ends with no callback at all.
                    kSAdapter.callback.notifyAdSuccess(new NativeAdWrapper(kSAdapter, ksNativeAd, kSAdapter.adContext, kSAdapter.adParams), kSAdapter.adParams);
                    break;
                }
            } else {
                break;
            }
        }
    }
}

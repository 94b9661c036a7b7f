package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

import ksad.KsNativeAdItem;

/**
 * A loaded Kuaishou native ad with the load it came from (loader, context and slot).
 */
public class NativeAdWrapper extends KsNativeAdItem {
    public final AdManager adManager;
    public final Context context;
    public final MediationAdSlotValueSet slot;

    public NativeAdWrapper(AdManager adManager, KsNativeAd ksNativeAd, Context context, MediationAdSlotValueSet slot) {
        super(ksNativeAd);
        this.adManager = adManager;
        this.context = context;
        this.slot = slot;
    }
}

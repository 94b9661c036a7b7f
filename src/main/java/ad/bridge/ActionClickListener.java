package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

/**
 * Hands one loaded Kuaishou feed ad to the mediation layer: start() wraps it (with the load's
 * context) and reports it as the load's result for the slot.
 */
public class ActionClickListener {
    public final AdManager adManager;
    public final KsFeedAd feedAd;
    public final Context context;
    public final MediationAdSlotValueSet slot;

    public ActionClickListener(AdManager adManager, KsFeedAd feedAd, Context context, MediationAdSlotValueSet slot) {
        this.adManager = adManager;
        this.feedAd = feedAd;
        this.context = context;
        this.slot = slot;
    }

    public void start() {
        AuthCallback ad = new AuthCallback(context, feedAd);
        adManager.callback.notifyAdSuccess(ad, slot);
    }
}

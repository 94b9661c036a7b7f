package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * Takes the slots the mediation layer hands to this network and loads each with the loader.
 */
public class MediationSlotHandler {
    public final AdManager adManager;
    public final Context context;

    public MediationSlotHandler(AdManager adManager, Context context) {
        this.adManager = adManager;
        this.context = context;
    }

    public void handleSlot(MediationAdSlotValueSet slot) {
        adManager.load(context.getApplicationContext(), slot);
    }
}

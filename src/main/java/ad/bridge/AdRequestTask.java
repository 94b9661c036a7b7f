package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * One pending ad request: request() starts the loader's load for the slot and gives the loader.
 */
public class AdRequestTask {
    public final AdManager adManager;
    public final Context context;
    public final MediationAdSlotValueSet slot;

    public AdRequestTask(AdManager adManager, Context context, MediationAdSlotValueSet slot) {
        this.adManager = adManager;
        this.context = context;
        this.slot = slot;
    }

    public Object request() {
        adManager.load(context, slot);
        return adManager;
    }
}

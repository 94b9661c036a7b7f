package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * The Kuaishou custom-network loader: one load for one slot. Its load listeners
 * (FeedAdLoadListener, NativeAdLoadListener) report to callback; postLoad makes a loaded feed ad
 * be wrapped off the callback's thread.
 */
public class AdManager {
    /** Code of a load that can't be made because the Kuaishou SDK is not in this build. */
    public static final int ERROR_NO_SDK = 80000;

    public final LoadCallback callback;
    public final boolean postLoad;
    public Context adContext;
    public MediationAdSlotValueSet adParams;

    public AdManager(LoadCallback callback, boolean postLoad) {
        this.callback = callback;
        this.postLoad = postLoad;
    }

    /**
     * Keeps the context and slot for the ads of this load and asks the network for them. The
     * Kuaishou SDK itself is not part of this build, so the request is answered as failed.
     */
    public void load(Context context, MediationAdSlotValueSet slot) {
        this.adContext = context;
        this.adParams = slot;
        callback.notifyAdFailed(ERROR_NO_SDK, "Kuaishou SDK not available");
    }
}

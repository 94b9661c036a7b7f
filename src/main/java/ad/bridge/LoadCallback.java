package ad.bridge;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * Where a custom-network loader reports its result: the mediation layer's callback, told of a
 * loaded ad (with the slot it was loaded for) or of a failure.
 */
public class LoadCallback {
    /** Event codes of the load result, and the keys of the values sent with them. */
    public static final int CALL_LOAD_SUCCESS = 8113;
    public static final int CALL_LOAD_FAIL = 8114;
    public static final int KEY_AD = 8001;
    public static final int KEY_SLOT = 8005;
    public static final int KEY_ERROR_CODE = 8003;
    public static final int KEY_ERROR_MSG = 8004;

    public final Caller mediationCallback;

    public LoadCallback(Caller mediationCallback) {
        this.mediationCallback = mediationCallback;
    }

    public void notifyAdSuccess(Object ad, MediationAdSlotValueSet slot) {
        if (mediationCallback != null) {
            mediationCallback.call(CALL_LOAD_SUCCESS, MediationValueSetBuilder.create()
                    .add(KEY_AD, ad).add(KEY_SLOT, slot).build(), Void.class);
        }
    }

    public void notifyAdFailed(int code, String message) {
        if (mediationCallback != null) {
            mediationCallback.call(CALL_LOAD_FAIL, MediationValueSetBuilder.create()
                    .add(KEY_ERROR_CODE, code).add(KEY_ERROR_MSG, message).build(), Void.class);
        }
    }
}

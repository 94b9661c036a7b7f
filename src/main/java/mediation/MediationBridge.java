package mediation;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;

/**
 * The link from a custom network's loader back to the mediation layer: how the slot is bid
 * (client bidding, multi-level bidding or neither) and where the load result is reported.
 */
public class MediationBridge {
    /** Event codes of the load result sent to the mediation layer. */
    public static final int CALL_LOAD_SUCCESS = 8113;
    public static final int CALL_LOAD_FAIL = 8114;
    /** Keys of the values sent with them. */
    public static final int KEY_AD = 8001;
    public static final int KEY_AD_CALLER = 8002;
    public static final int KEY_ERROR_CODE = 8003;
    public static final int KEY_ERROR_MSG = 8004;

    public final Caller mediationCallback;
    public final boolean clientBidding;
    public final boolean multiBidding;

    public MediationBridge(Caller mediationCallback, boolean clientBidding, boolean multiBidding) {
        this.mediationCallback = mediationCallback;
        this.clientBidding = clientBidding;
        this.multiBidding = multiBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    /** Reports a loaded ad and the caller its events go through. */
    public void notifyAdSuccess(Object ad, Caller adCaller) {
        if (mediationCallback != null) {
            mediationCallback.call(CALL_LOAD_SUCCESS, MediationValueSetBuilder.create()
                    .add(KEY_AD, ad).add(KEY_AD_CALLER, adCaller).build(), Void.class);
        }
    }

    /** Reports a failed load. */
    public void notifyAdFailed(int code, String message) {
        if (mediationCallback != null) {
            mediationCallback.call(CALL_LOAD_FAIL, MediationValueSetBuilder.create()
                    .add(KEY_ERROR_CODE, code).add(KEY_ERROR_MSG, message).build(), Void.class);
        }
    }
}

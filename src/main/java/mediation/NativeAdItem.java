package mediation;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A custom-network native ad as the mediation layer sees it: clicks and shows are reported to
 * mGMAd.
 */
public class NativeAdItem {
    /** Event codes of a click and a show. */
    public static final int CALL_CLICK = 1009;
    public static final int CALL_SHOW = 1008;

    public Caller mGMAd;

    public void notifyOnClickAd() {
        if (mGMAd != null) {
            mGMAd.call(CALL_CLICK, null, Void.class);
        }
    }

    public void notifyOnShowAd() {
        if (mGMAd != null) {
            mGMAd.call(CALL_SHOW, null, Void.class);
        }
    }
}

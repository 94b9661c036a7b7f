package adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

/**
 * One GDT native load made for a feed slot: caller hears the load result.
 */
public class AdNativeLoader {
    /** Event code of a failed load, and the key of the error sent with it. */
    public static final int CALL_LOAD_FAIL = 60001;
    public static final int KEY_ERROR = 50006;

    public Caller caller;

    public AdNativeLoader(Caller caller) {
        this.caller = caller;
    }

    /** Reports a failed load to the loader's caller. */
    public static void notifyError(AdNativeLoader loader, AdError adError) {
        if (loader.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(KEY_ERROR, new AdErrorWrapper(adError));
            loader.caller.call(CALL_LOAD_FAIL, builder.build(), null);
        }
    }
}

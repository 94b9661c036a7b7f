package mediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;

/**
 * The custom network's init: initConfig gives the callback init events (such as the download
 * dialog's button) go to.
 */
public class InitHelper {
    public MediationInitConfig initConfig;

    public InitHelper(MediationInitConfig initConfig) {
        this.initConfig = initConfig;
    }
}

// Stand-in for the GroMore custom-network init parameters (com.bytedance.sdk.openadsdk.mediation.
// bridge.valueset.MediationInitConfig): gives the bridge callback that init events go to. Used by
// the app's adapter code (never reached).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.Caller;

public interface MediationInitConfig {

    Caller getInitCallback();
}

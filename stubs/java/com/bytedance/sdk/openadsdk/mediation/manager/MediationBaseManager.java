// Stand-in for the GroMore mediation manager of a loaded ad (com.bytedance.sdk.openadsdk.mediation.
// manager): getShowEcpm() gives the price information of the ad once it has been shown, null
// before.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    MediationAdEcpmInfo getShowEcpm();
}

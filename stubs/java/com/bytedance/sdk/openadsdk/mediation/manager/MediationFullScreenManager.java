// Stand-in for the GroMore full-screen video mediation manager (com.bytedance.sdk.openadsdk.
// mediation.manager.MediationFullScreenManager), returned by TTFullScreenVideoAd.getMediationManager().
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
}

// Stand-in for the GroMore splash mediation manager (com.bytedance.sdk.openadsdk.mediation.manager.
// MediationSplashManager), returned by CSJSplashAd.getMediationManager().
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}

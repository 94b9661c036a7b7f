// Stand-in for the GroMore mediation privacy settings (com.bytedance.sdk.openadsdk.mediation.init.
// IMediationPrivacyConfig), returned by TTCustomController.getMediationPrivacyConfig().
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}

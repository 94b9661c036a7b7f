// Stand-in for the GroMore mediation privacy base class (com.bytedance.sdk.openadsdk.mediation.
// init.MediationPrivacyConfig): the app subclasses it and overrides both switches.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return false;
    }
}

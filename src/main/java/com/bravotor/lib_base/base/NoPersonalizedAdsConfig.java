/*
 * Privacy config for the ad mediation SDK in which both overrides return false; SplashAdController
 * creates one on each call.
 */
package com.bravotor.lib_base.base;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class NoPersonalizedAdsConfig extends MediationPrivacyConfig {
    @Override
    public final boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public final boolean isProgrammaticRecommend() {
        return false;
    }
}

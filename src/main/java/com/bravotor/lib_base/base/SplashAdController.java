/*
 * Tells the ad SDK which device data it may use, on behalf of one BaseSplashActivity. Location,
 * Wi-Fi state and external-storage writes are allowed only while the activity holds the matching
 * PermissionCode permission. Phone state, Android ID, audio recording and alist are refused
 * outright. The identifier getters take their values from MyBaseConfig, while location is null and
 * the MAC address is empty.
 */
package com.bravotor.lib_base.base;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;

import java.util.Map;

public final class SplashAdController extends TTCustomController {
    public final BaseSplashActivity activity;

    public SplashAdController(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override
    public final LocationProvider getTTLocation() {
        return null;
    }

    @Override
    public final boolean isCanUseLocation() {
        // Checked on each call, so a permission granted after startup is seen by any later call.
        return activity.hasPermissions(PermissionCode.LOCATION_CODE);
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final String getDevImei() {
        return MyBaseConfig.getImei();
    }

    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final boolean isCanUseWifiState() {
        return activity.hasPermissions(PermissionCode.WIFI_STATE_CODE);
    }

    @Override
    public final String getMacAddress() {
        return "";
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return activity.hasPermissions(PermissionCode.STORAGE_CODE);
    }

    @Override
    public final String getDevOaid() {
        return MyBaseConfig.getOpenAndroidId();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public final String getAndroidId() {
        return MyBaseConfig.getAndroidId();
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        // Returns a new NoPersonalizedAdsConfig on each call; both of its flags are false.
        NoPersonalizedAdsConfig config = new NoPersonalizedAdsConfig();
        return config;
    }

    @Override
    public final Map userPrivacyConfig() {
        // Returns whatever a_2.q gives for the pair installUninstallListen and "0".
        return androidx.fragment.app.a_2.q("installUninstallListen", "0");
    }
}

/*
 * Receives identifier and config callbacks from AppLog for one BaseSplashActivity. a and c store
 * each non-empty did, iid and ssid in AppSdkHelper.kvStore under the KEY_BASE_ keys and also hand
 * the did to DeviceIdHolder. Both ask the activity for a silent login when the did is non-empty. a
 * also sets the activity's splashShown flag, which makes SplashTimeoutTask skip its own login
 * request. b and d only log the JSON they receive.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;

import org.json.JSONObject;

import app.ads.MmkvHolder;
import device.DeviceIdHolder;
import app.sdk.AppSdkHelper;

public final class AppLogObserver implements IDataObserver {
    public final BaseSplashActivity activity;

    public AppLogObserver(BaseSplashActivity baseSplashActivity) {this.activity = baseSplashActivity;}

    @Override
    public final void a(String did, String iid, String ssid) {
        Log.i("BaseSplashActivity", "AdSpark onIdLoaded did=" + did + "，iid=" + iid + "，ssid=" + ssid);
        // This is set before the did check, so once a runs the timeout task does nothing, even
        // when did is empty and no login is requested here.
        activity.splashShown = true;

        if (!TextUtils.isEmpty(did)) {
            DeviceIdHolder.set(did);
            // getClass() throws NullPointerException when MmkvHolder.kvStore is null, so no value
            // is written in that case.
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_DID", did);
        }
        if (!TextUtils.isEmpty(iid)) {
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_IID", iid);
        }
        if (!TextUtils.isEmpty(ssid)) {
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_SSID", ssid);
        }

        if (!TextUtils.isEmpty(did)) {
            activity.requestSilentLogin();
        }
    }

    @Override
    public final void b(boolean flag, JSONObject jsonObject) {
        Log.i("BaseSplashActivity", "AdSpark onRemoteAbConfigGet 返回全部进组信息：" + flag + "----" + jsonObject.toString());
    }

    @Override
    public final void c(boolean flag, String oldDid, String did, String oldIid, String iid, String oldSsid, String ssid) {
        // The value from AppLog.a.e() is used only in the log line below.
        String bdDid = AppLog.a.e();

        Log.i("BaseSplashActivity", "AdSpark onRemoteIdGet bd_did="+bdDid+"，changed=" + flag + "，oldDid=" + oldDid + "，newDid=" + did + "，oldIid=" + oldIid + "，newIid=" + iid + "，oldSsid=" + oldSsid + "，newSsid=" + ssid);

        if (!TextUtils.isEmpty(did)) {
            DeviceIdHolder.set(did);
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_DID", did);
        }
        if (!TextUtils.isEmpty(iid)) {
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_IID", iid);
        }
        if (!TextUtils.isEmpty(ssid)) {
            MmkvHolder.kvStore.getClass();
            AppSdkHelper.kvStore.putString("KEY_BASE_SSID", ssid);
        }

        if (!TextUtils.isEmpty(did)) {
            activity.requestSilentLogin();
        }
    }

    @Override
    public final void d(boolean flag, JSONObject jsonObject) {
        Log.i("BaseSplashActivity", "AdSpark onRemoteConfigGet ：" + flag + "----" + jsonObject.toString());
    }
}

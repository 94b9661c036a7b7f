// Stand-in for the AppLog SDK's data observer (com.bytedance.applog.IDataObserver), under the
// member names the app implements: a = onIdLoaded, b = onRemoteAbConfigGet, c = onRemoteIdGet,
// d = onRemoteConfigGet. Calls arrive on the main thread.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {

    /** The ids kept on this device, told once at init (empty strings on the very first run). */
    void a(String did, String iid, String ssid);

    /** Remote A/B config; the stand-in has no config service and never calls it. */
    void b(boolean changed, JSONObject abConfig);

    /** The ids after the device has been registered, with the ones known before. */
    void c(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    /** Remote config; the stand-in has no config service and never calls it. */
    void d(boolean changed, JSONObject config);
}

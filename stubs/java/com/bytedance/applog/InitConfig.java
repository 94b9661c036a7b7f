// Stand-in for the AppLog SDK's init config (com.bytedance.applog.InitConfig), with the field
// names the app's inlined init code writes (optimised names).
package com.bytedance.applog;

public final class InitConfig {
    public final String appId;
    public final String channel;

    /** Switch set by the app (true); kept, not used by the stand-in. */
    public boolean b;
    /** Endpoint config. */
    public UriConfig e;
    /** Switch set by the app (false); kept, not used by the stand-in. */
    public boolean f;
    /** Name of the SharedPreferences file where the device ids are kept. */
    public String g;
    /** Log switch: when true the tracker writes what it does to Logcat. */
    public boolean h;
    /** Switch set by the app (true); kept, not used by the stand-in. */
    public boolean i;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}

// Stand-in for the Umeng common SDK's setup class (com.umeng.commonsdk.UMConfigure): keeps the
// app key and channel the app starts it with. There is no statistics service here, so nothing is
// reported; the setup is written to Logcat.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialised;

    private UMConfigure() {
    }

    /** Records the app key and channel before the user has agreed to the privacy policy. */
    public static synchronized void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        Log.i(TAG, "preInit appKey=" + key + " channel=" + channelName);
    }

    /** Starts the SDK; a second call changes nothing. */
    public static synchronized void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (initialised) {
            Log.w(TAG, "init called again, ignored");
            return;
        }
        appKey = key;
        channel = channelName;
        initialised = true;
        Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}

// Stand-in for the Pangle / GroMore ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk):
// init records the configuration, start reports on the main thread whether an app id was given,
// and getAdManager hands out the manager that creates ad loaders. No network is used.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {

    /** Told once, on the main thread, whether the SDK could start. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        final TTAdConfig current = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (current != null && !TextUtils.isEmpty(current.appId)) {
                callback.success();
            } else {
                callback.fail(4000, "init was not called with an app id");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}

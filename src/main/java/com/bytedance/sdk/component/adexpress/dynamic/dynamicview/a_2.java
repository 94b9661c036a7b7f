package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.util.Log;

import app.util.AppUtils;

/**
 * A merged helper class: the release build gathered several of the app's small helpers here, under
 * this odd package and name: log helpers.
 */
public class a_2 {

    /** Logs the builder's text followed by the throwable's message, as an error under tag. */
    public static void w(Throwable throwable, StringBuilder message, String tag) {
        message.append(throwable.getMessage());
        Log.e(tag, message.toString());
    }

    /** Logs message followed by value through the ad adapter's debug log (AppUtils.logDebug). */
    public static void v(String message, Object value) {
        AppUtils.logDebug(message + value);
    }
}

package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.util.Log;

/**
 * A merged helper class: the release build gathered several of the app's small helpers here, under
 * this odd package and name. Only the failure-log helper is here so far; its other roles are still
 * to come.
 */
public class a_2 {

    /** Logs the builder's text followed by the throwable's message, as an error under tag. */
    public static void w(Throwable throwable, StringBuilder message, String tag) {
        message.append(throwable.getMessage());
        Log.e(tag, message.toString());
    }
}

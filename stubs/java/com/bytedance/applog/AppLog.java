// Stand-in for the AppLog conversion-tracking SDK (com.bytedance.applog): the static entry point.
// The app uses the optimised member names: a = the default instance, b = "default instance is
// initialised" flag, which the app's inlined init code reads and sets itself.
package com.bytedance.applog;

import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.bdtracker.d;

public final class AppLog {

    /** The default tracker instance. */
    public static final d a = new d();

    /** Set by the caller once the default instance has been initialised. */
    public static boolean b;

    private AppLog() {
    }

    /** Sets the deep-link listener of the default instance. */
    public static void setALinkListener(IALinkListener listener) {
        a.setALinkListener(listener);
    }
}

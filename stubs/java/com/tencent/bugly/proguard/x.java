// Stand-in for the Bugly crash-report SDK's own log settings (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly.
package com.tencent.bugly.proguard;

import android.content.Context;

public class x {
    /** Whether the SDK's own log is on. */
    public static boolean b;
    public static Context context;

    /** Remembers the app context for the SDK's log. */
    public static synchronized void b(Context appContext) {
        context = appContext;
    }
}

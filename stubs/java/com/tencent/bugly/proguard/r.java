// Stand-in for a Bugly crash-report SDK manager (com.tencent.bugly) made once during
// BaseModuleInit.initBugly; it only keeps the app context.
package com.tencent.bugly.proguard;

import android.content.Context;

public class r {
    /** The one instance, made by BaseModuleInit. */
    public static r j;

    public final Context context;

    public r(Context context) {
        this.context = context;
    }
}

// Stand-in for the Bugly crash-report SDK's strategy manager (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly. There is no server strategy here: its start-up task (i_2, role 0)
// marks the local defaults as in effect.
package com.tencent.bugly.proguard;

import android.content.Context;

import java.util.List;

public class k {
    /** The one instance, made by BaseModuleInit. */
    public static k f;

    /** The task runner its work goes to. */
    public final v_2 b;
    public final Context context;
    public final List<?> modules;
    /** Set once the start-up task has run. */
    public volatile boolean ready;

    public k(Context context, List<?> modules) {
        this.context = context;
        this.modules = modules;
        this.b = v_2.a();
    }

    public static synchronized k a() {
        return f;
    }
}

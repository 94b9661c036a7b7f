// Stand-in for a module of the Bugly crash-report SDK (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly. Setting a module up only records what it was given: nothing is
// caught or reported.
package com.tencent.bugly.proguard;

import android.content.Context;

import bugly.BuglyConfig;

public class w0_2 {
    /** The module id (1004 for the crash module). */
    public int a;

    public Context context;
    public boolean debug;
    public BuglyConfig config;
    public boolean initialized;

    /** Sets the module up with the app context, the debug switch and the app's options. */
    public synchronized void a(Context context, boolean debug, BuglyConfig config) {
        this.context = context;
        this.debug = debug;
        this.config = config;
        this.initialized = true;
        g0.s(0, "[init] module %d set up", a);
    }
}

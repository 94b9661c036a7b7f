// Stand-in for the Bugly crash-report SDK's module switch (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly. Modules are switched off only by a server strategy, which this
// stand-in does not fetch, so every module may run.
package com.tencent.bugly.proguard;

import android.content.Context;

public class e1_2 {
    private static e1_2 instance;

    public static synchronized e1_2 a(Context context) {
        if (instance == null) {
            instance = new e1_2();
        }
        return instance;
    }

    /** Whether the module with this id may run. */
    public boolean c(int moduleId) {
        return true;
    }
}

// Stand-in for the Bugly crash-report SDK's crash reporter (com.tencent.bugly), as inlined into
// EditWidgetActivity (CrashReport.postCatchedException): the one reporter, with the task runner
// (e) that handles reports off the caller's thread.
package com.tencent.bugly.proguard;

public class j0 {
    private static j0 instance;

    /** Runs the report tasks. */
    public final v_2 e = v_2.a();

    public static synchronized j0 a() {
        if (instance == null) {
            instance = new j0();
        }
        return instance;
    }
}

// Stand-in for a Bugly crash-report SDK task (com.tencent.bugly), as inlined into
// EditWidgetActivity (CrashReport.postCatchedException): reports an exception the app caught
// itself. Nothing is uploaded here: the report is written to the SDK's log.
package com.tencent.bugly.proguard;

public class i0_2 implements Runnable {
    public final j0 a;
    public final Thread b;
    public final Throwable c;

    public i0_2(j0 reporter, Thread thread, Throwable throwable) {
        this.a = reporter;
        this.b = thread;
        this.c = throwable;
    }

    @Override
    public void run() {
        g0.s(5, "[crash] caught exception on thread %s: %s", b == null ? "?" : b.getName(), c);
        g0.t(2, c);
    }
}

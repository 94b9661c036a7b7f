// Stand-in for the Bugly crash-report SDK's background task runner (com.tencent.bugly), as
// inlined into BaseModuleInit.initBugly: one daemon thread.
package com.tencent.bugly.proguard;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class v_2 {
    private static v_2 instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-report-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized v_2 a() {
        if (instance == null) {
            instance = new v_2();
        }
        return instance;
    }

    /** Runs the task after the given delay in milliseconds. */
    public void b(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the task as soon as the thread is free. */
    public void c(Runnable task) {
        executor.execute(task);
    }
}

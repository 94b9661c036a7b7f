// Stand-in for a Bugly crash-report SDK task (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly. The int picks the task; 0 is the strategy manager's start-up task.
package com.tencent.bugly.proguard;

public class i_2 implements Runnable {
    private final k manager;
    private final int role;

    public i_2(k manager, int role) {
        this.manager = manager;
        this.role = role;
    }

    @Override
    public void run() {
        switch (role) {
            case 0:
                manager.ready = true;
                g0.s(1, "[strategy] no server strategy, local defaults in effect for %d modules",
                        manager.modules == null ? 0 : manager.modules.size());
                break;
            default:
                break;
        }
    }
}

package com.bravotor.lib_base.base;

/**
 * Calls loadSplashAd on the outer BaseSplashActivity of the given BaseSplashActivity$2.
 */
public final class SplashRetryTask implements Runnable {
    public final BaseSplashActivity$2 activityTask;

    public SplashRetryTask(BaseSplashActivity$2 activity2) {
        this.activityTask = activity2;
    }

    @Override
    public final void run() {
        activityTask.this$0.loadSplashAd();
    }
}

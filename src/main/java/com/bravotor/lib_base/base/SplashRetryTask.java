package com.bravotor.lib_base.base;

/**
 * Requests the vest config of the given BaseSplashActivity again (posted 5 s after that request
 * failed).
 */
public final class SplashRetryTask implements Runnable {
    public final BaseSplashActivity activity;

    public SplashRetryTask(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getAppVestConfig();
    }
}

package com.bravotor.lib_base.base;

/**
 * Runs one of four handlers with value. Modes 0 to 2 retry the user info of a BaseMainActivity
 * (the listener field holds the activity) and any other mode retries the pay status check of a
 * CheckPayStatusListener, or the cast throws ClassCastException.
 */
public final class MainActivityTask implements Runnable {
    public final Object listener;
    public final int value;
    public final int mode;

    public MainActivityTask(Object listener, int value, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((BaseMainActivity<?>) listener).fetchUserInfo(value);
                break;
            case 1:
                ((BaseMainActivity<?>) listener).fetchUserInfo(value);
                break;
            case 2:
                ((BaseMainActivity<?>) listener).fetchUserInfo(value);
                break;
            default:
                CheckPayStatusListener.retryCheck((CheckPayStatusListener) listener, value);
                break;
        }
    }
}

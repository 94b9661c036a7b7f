package com.bravotor.lib_base.base;

import com.hjq.http.listener.OnHttpListener;

/**
 * Runs one of four handlers with value. Modes 0 to 2 need a BaseMainActivity$1 listener and any
 * other mode needs a BaseVipPayActivity$1, or the cast throws ClassCastException.
 */
public final class MainActivityTask implements Runnable {
    public final OnHttpListener listener;
    public final int value;
    public final int mode;

    public MainActivityTask(OnHttpListener listener, int value, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseMainActivity$1.handleValue((BaseMainActivity$1) listener, value);
                break;
            case 1:
                BaseMainActivity$1.applyValue((BaseMainActivity$1) listener, value);
                break;
            case 2:
                BaseMainActivity$1.updateValue((BaseMainActivity$1) listener, value);
                break;
            default:
                BaseVipPayActivity$1.handleValue((BaseVipPayActivity$1) listener, value);
                break;
        }
    }
}

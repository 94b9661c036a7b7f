/*
 * Wraps a NormalCallback and a kind code so that a notification without an argument can be run
 * later as a Runnable. run() calls NormalCallback.e for kind 0 and d for every other kind.
 */
package app.callback;

import com.hjq.http.callback.NormalCallback;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final NormalCallback callback;

    // kind selects which callback notification is posted
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NormalCallback.e(this.callback);
                return;
            default:
                NormalCallback.d(this.callback);
                return;
        }
    }

    public CallbackRunnable(NormalCallback normalCallback, int n) {
        this.kind = n;
        this.callback = normalCallback;
    }
}

/*
 * Wraps a NormalCallback, a kind code and one argument so that a single notification can be run
 * later as a Runnable. run() passes the callback and argument to NormalCallback.c for kind 0, to f
 * for kind 1, and to h for any other kind.
 */
package app.callback;

import com.hjq.http.callback.NormalCallback;

public final class CallbackArgRunnable implements Runnable {
    public final int kind;
    public final NormalCallback callback;
    public final Object arg;

    // kind selects which callback notification is posted with the argument
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NormalCallback.c(this.callback, this.arg);
                return;
            case 1:
                NormalCallback.f(this.callback, this.arg);
                return;
            default:
                NormalCallback.h(this.callback, this.arg);
                return;
        }
    }

    public CallbackArgRunnable(NormalCallback normalCallback, Object object, int n) {
        this.kind = n;
        this.callback = normalCallback;
        this.arg = object;
    }
}

/*
 * Cleans up after a single splash failure: both modes close the manager's hint window and remove
 * every view from the container when it is non-null.
 */
package app.ads;

import android.view.ViewGroup;

public final class SplashRetryRunnable implements Runnable {
    public final int mode;
    public final SingleSplashListener listener;
    public final ViewGroup container;

    public SplashRetryRunnable(SingleSplashListener listener, ViewGroup container, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void run() {
        if (mode == 0) {
            listener.manager.cancelHintWindow();
            if (container != null) {
                container.removeAllViews();
            }
        } else {
            listener.manager.cancelHintWindow();
            if (container != null) {
                container.removeAllViews();
            }
        }
    }
}

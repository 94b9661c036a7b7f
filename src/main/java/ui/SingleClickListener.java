package ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Click handling of the base screens, dialogs and fragments. Views registered with
 * {@link #setOnClickListeners(View...)} report each tap to {@link #onClick(View)} and, when the
 * same view was not tapped within the last {@link #CLICK_INTERVAL} ms, to
 * {@link #onSingleClick(View)}, where the screens handle their clicks.
 */
public interface SingleClickListener extends View.OnClickListener {

    /** Taps on one view closer together than this (ms) count as one. */
    long CLICK_INTERVAL = 500L;

    /** A tap on a registered view, with repeated taps filtered out. */
    void onSingleClick(View view);

    @Override
    default void onClick(View view) {
    }

    /** Registers this listener for every given view; null entries are skipped. */
    default void setOnClickListeners(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new SingleClickDispatcher(this));
            }
        }
    }

    /** The listener set on one view: passes each tap on and filters the repeated ones. */
    final class SingleClickDispatcher implements View.OnClickListener {
        private final SingleClickListener owner;
        private long lastClickTime = -CLICK_INTERVAL;

        public SingleClickDispatcher(SingleClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            owner.onClick(view);
            long now = SystemClock.uptimeMillis();
            if (now - lastClickTime < CLICK_INTERVAL) {
                return;
            }
            lastClickTime = now;
            owner.onSingleClick(view);
        }
    }
}

// Part of the stand-in for the Pangle / GroMore ad SDK (com.bytedance.sdk.openadsdk): plays a
// full-screen placeholder ad. The placeholder covers the activity's content; the show is posted,
// the "video" then runs for a short time, after which the ad completes, the placeholder is removed
// and the ad closes. A click on the placeholder while it plays is reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

final class FullScreenPlayback {

    static final long PLAY_MS = 3000L;

    interface Events {
        void shown();

        void clicked();

        /** The video played to its end; the placeholder is still on screen. */
        void completed();

        /** The placeholder has been removed. */
        void closed();
    }

    private FullScreenPlayback() {
    }

    static void play(Activity activity, int color, Events events) {
        Handler handler = new Handler(Looper.getMainLooper());
        View overlay = null;
        ViewGroup content = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (content != null) {
            overlay = AdPlaceholder.create(activity, color, 0, 0,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlay.setOnClickListener(v -> events.clicked());
            content.addView(overlay);
        }
        final View shownOverlay = overlay;
        handler.post(events::shown);
        handler.postDelayed(() -> {
            events.completed();
            if (shownOverlay != null) {
                ViewParent parent = shownOverlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(shownOverlay);
                }
            }
            events.closed();
        }, PLAY_MS);
    }
}

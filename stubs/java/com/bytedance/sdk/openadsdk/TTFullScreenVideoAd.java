// Stand-in for the Pangle / GroMore full-screen video ad (com.bytedance.sdk.openadsdk.
// TTFullScreenVideoAd): showFullScreenVideoAd plays a placeholder over the activity and reports
// onAdShow, then onVideoComplete, then onAdClose (a click on it reports onAdVideoBarClick).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        /**
         * This stub never calls it because the placeholder has no skip control, unlike the real
         * video, which can be skipped.
         */
        void onSkippedVideo();
    }

    private final AdPlaceholder.ShowInfo showInfo;
    private FullScreenVideoAdInteractionListener listener;
    private boolean played;

    TTFullScreenVideoAd(AdSlot slot) {
        this.showInfo = new AdPlaceholder.ShowInfo(slot.codeId, "fullscreen");
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener interactionListener) {
        this.listener = interactionListener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (played) {
            return;
        }
        played = true;
        // The real ad plays in its own activity; here a placeholder covers the given activity's
        // content for a fixed time.
        FullScreenPlayback.play(activity, AdPlaceholder.FULL_SCREEN_COLOR, new FullScreenPlayback.Events() {
            @Override
            public void shown() {
                showInfo.markShown();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void clicked() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void completed() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void closed() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }

    public MediationFullScreenManager getMediationManager() {
        return showInfo;
    }
}

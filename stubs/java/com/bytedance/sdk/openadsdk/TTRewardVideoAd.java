// Stand-in for the Pangle / GroMore rewarded video ad (com.bytedance.sdk.openadsdk.
// TTRewardVideoAd): showRewardVideoAd plays a placeholder over the activity and reports onAdShow;
// when the video has played it reports the reward (onRewardVerify, then onRewardArrived with
// true), then onVideoComplete, then onAdClose once the placeholder is gone. So the reward is known
// before the close. A click on it reports onAdVideoBarClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final AdPlaceholder.ShowInfo showInfo;
    private RewardAdInteractionListener listener;
    private boolean played;

    TTRewardVideoAd(AdSlot slot) {
        this.showInfo = new AdPlaceholder.ShowInfo(slot.codeId, "reward");
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener interactionListener) {
        this.listener = interactionListener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (played) {
            return;
        }
        played = true;
        FullScreenPlayback.play(activity, AdPlaceholder.REWARD_COLOR, new FullScreenPlayback.Events() {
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
                    listener.onRewardVerify(true, 1, "reward", 0, "");
                    listener.onRewardArrived(true, 0, new Bundle());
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

    public MediationBaseManager getMediationManager() {
        return showInfo;
    }
}

/*
 * Stand-in for Pangle's SDK class TTRewardVideoAd: a loaded rewarded video, played once; showing
 * reports shown, video complete, the verified reward and closed to its interaction listener on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    /** The slot names no reward, so the verified reward is one unit without a name. */
    private static final int REWARD_AMOUNT = 1;

    private volatile RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            // Every show here ends in a verified reward of one unit with a null name, without any
            // video being played, unlike the real ad, which plays the video first.
            l.onRewardVerify(true, REWARD_AMOUNT, null);
            l.onAdClose();
        });
    }
}

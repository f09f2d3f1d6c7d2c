package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK interface RewardedVideoAdListener: AdListener plus the
 * rewarded video's completed and closed callbacks.
 */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}

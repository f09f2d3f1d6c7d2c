package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's SDK interface MaxRewardedAdListener: MaxAdListener plus the rewarded
 * video's started, completed and rewarded callbacks.
 */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}

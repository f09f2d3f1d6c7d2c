/*
 * Stand-in for Smaato's SDK interface rewarded.EventListener: a rewarded ad's load and show
 * callbacks.
 */
package com.smaato.sdk.rewarded;

public interface EventListener {
    void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdFailedToLoad(RewardedRequestError error);

    void onAdError(RewardedInterstitialAd rewardedInterstitialAd, RewardedError error);

    void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdReward(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdClicked(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdClosed(RewardedInterstitialAd rewardedInterstitialAd);

    void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd);
}

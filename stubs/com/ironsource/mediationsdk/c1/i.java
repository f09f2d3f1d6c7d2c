/*
 * Stand-in for ironSource's SDK demand-only interstitial listener (obfuscated interface c1.i); every
 * callback names the instance id.
 */
package com.ironsource.mediationsdk.c1;

import com.ironsource.mediationsdk.logger.b;

public interface i {
    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdLoadFailed(String instanceId, b error);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClosed(String instanceId);

    void onInterstitialAdShowFailed(String instanceId, b error);

    void onInterstitialAdClicked(String instanceId);
}

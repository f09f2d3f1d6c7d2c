/*
 * Stand-in for ironSource's SDK banner listener (obfuscated interface c1.b), with the callbacks the
 * adapter overrides.
 */
package com.ironsource.mediationsdk.c1;

public interface b {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.b error);

    void onBannerAdClicked();

    void onBannerAdLeftApplication();

    void onBannerAdScreenPresented();

    void onBannerAdScreenDismissed();
}

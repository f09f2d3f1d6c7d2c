/*
 * Stand-in for ironSource's SDK demand-only rewarded video listener (obfuscated interface c1.j);
 * every callback names the instance id.
 */
package com.ironsource.mediationsdk.c1;

import com.ironsource.mediationsdk.logger.b;

public interface j {
    void onRewardedVideoAdLoadSuccess(String instanceId);

    void onRewardedVideoAdLoadFailed(String instanceId, b error);

    void onRewardedVideoAdOpened(String instanceId);

    void onRewardedVideoAdClosed(String instanceId);

    void onRewardedVideoAdShowFailed(String instanceId, b error);

    void onRewardedVideoAdClicked(String instanceId);

    void onRewardedVideoAdRewarded(String instanceId);
}

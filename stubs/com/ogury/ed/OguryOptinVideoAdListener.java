/*
 * Stand-in for Ogury's SDK interface ed.OguryOptinVideoAdListener: an opt-in video's callbacks,
 * with the reward.
 */
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryOptinVideoAdListener {
    void onAdLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(OguryError error);

    void onAdRewarded(OguryReward reward);
}

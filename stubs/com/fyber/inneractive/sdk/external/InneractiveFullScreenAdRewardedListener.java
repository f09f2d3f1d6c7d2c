/*
 * Stand-in for Fyber's SDK interface InneractiveFullScreenAdRewardedListener: the reward of a
 * watched full-screen ad.
 */
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}

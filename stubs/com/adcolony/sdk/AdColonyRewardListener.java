package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK interface AdColonyRewardListener: the reward listener.
 */
public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}

package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK interface m (obfuscated: the reward listener).
 */
public interface m {
    void onReward(l reward);
}

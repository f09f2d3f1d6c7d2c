/*
 * Stand-in for Ogury's SDK class ed.OguryReward: the reward of a watched opt-in video (no reward
 * name or value is configured here).
 */
package com.ogury.ed;

public class OguryReward {
    OguryReward() {
    }
}

/*
 * Stand-in for Yandex's mobile ads SDK class rewarded.Reward: the reward of a watched rewarded ad (no
 * amount or type is configured here).
 */
package com.yandex.mobile.ads.rewarded;

public class Reward {
    Reward() {
    }
}

package com.my.target.ads;

/**
 * Stand-in for myTarget's SDK class Reward: the reward a rewarded ad grants (its type).
 */
public class Reward {
    private final String type;

    Reward(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Reward(" + type + ")";
    }
}

package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's SDK class MaxReward: the reward a rewarded ad grants (a label and an
 * amount).
 */
public class MaxReward {
    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + label;
    }
}

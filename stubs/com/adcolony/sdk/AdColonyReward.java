package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonyReward: a reward. getZoneID() is the zone id of the ad
 * that granted it.
 */
public class AdColonyReward {
    private final String zoneId;

    AdColonyReward(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}

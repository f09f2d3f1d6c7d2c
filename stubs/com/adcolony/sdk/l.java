package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class l (obfuscated: a reward). c() is the zone id of the ad that
 * granted it.
 */
public class l {
    private final String zoneId;

    l(String zoneId) {
        this.zoneId = zoneId;
    }

    public String c() {
        return zoneId;
    }
}

package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonyZone: a zone, as a request that was not filled names
 * it.
 */
public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        return "zone " + zoneId;
    }
}

package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class p (obfuscated: a zone, as a request that was not filled names
 * it).
 */
public class p {
    private final String zoneId;

    p(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        return "zone " + zoneId;
    }
}

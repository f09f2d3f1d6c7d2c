/*
 * Stand-in for Chartboost's SDK class Events.ChartboostCacheEvent: a banner's cache event, naming its
 * location.
 */
package com.chartboost.sdk.Events;

public class ChartboostCacheEvent {
    private final String location;

    public ChartboostCacheEvent(String location) {
        this.location = location;
    }
}

/*
 * Stand-in for Chartboost's SDK class Events.ChartboostClickEvent: a banner's click event, naming its
 * location.
 */
package com.chartboost.sdk.Events;

public class ChartboostClickEvent {
    private final String location;

    public ChartboostClickEvent(String location) {
        this.location = location;
    }
}

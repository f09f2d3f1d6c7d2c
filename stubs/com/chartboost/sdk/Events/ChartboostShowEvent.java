/*
 * Stand-in for Chartboost's SDK class Events.ChartboostShowEvent: a banner's show event, naming its
 * location.
 */
package com.chartboost.sdk.Events;

public class ChartboostShowEvent {
    private final String location;

    public ChartboostShowEvent(String location) {
        this.location = location;
    }
}

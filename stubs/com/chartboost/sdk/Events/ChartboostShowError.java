/*
 * Stand-in for Chartboost's SDK class Events.ChartboostShowError: why a banner could not be shown.
 */
package com.chartboost.sdk.Events;

public class ChartboostShowError {
    private final String message;

    public ChartboostShowError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}

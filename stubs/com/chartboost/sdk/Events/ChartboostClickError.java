/*
 * Stand-in for Chartboost's SDK class Events.ChartboostClickError: why a banner click failed (no
 * click happens without a user, so this stand-in never makes one).
 */
package com.chartboost.sdk.Events;

public class ChartboostClickError {
    private ChartboostClickError() {
    }
}

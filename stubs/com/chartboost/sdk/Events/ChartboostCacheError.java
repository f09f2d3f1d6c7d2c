/*
 * Stand-in for Chartboost's SDK class Events.ChartboostCacheError: why a banner failed to cache, as a
 * code (this stand-in's banners always cache).
 */
package com.chartboost.sdk.Events;

public class ChartboostCacheError {
    public final int code;

    public ChartboostCacheError(int code) {
        this.code = code;
    }
}

package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location API: only the entry point the ad SDK's
 * GoogleLocationService calls. There is no device here, so the client it hands out reports no
 * location.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}

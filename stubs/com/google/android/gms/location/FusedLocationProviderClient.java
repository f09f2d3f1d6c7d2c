package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services' fused location client: with no device, the last location is
 * a task that completes unsuccessfully, without a result.
 */
public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return new Task<>(false, null);
    }
}

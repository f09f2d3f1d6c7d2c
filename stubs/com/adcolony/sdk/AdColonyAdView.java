package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdColony's SDK class AdColonyAdView: a filled banner, a plain View. destroy()
 * destroys it.
 */
public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private boolean destroyed;

    AdColonyAdView(Context context, String zoneId) {
        super(context);
        this.zoneId = zoneId;
    }

    /** Destroys the banner; false if it was destroyed already. */
    public boolean destroy() {
        if (destroyed) return false;
        destroyed = true;
        return true;
    }

    @Override
    public String toString() {
        return "AdColony banner for zone " + zoneId + (destroyed ? " (destroyed)" : "");
    }
}

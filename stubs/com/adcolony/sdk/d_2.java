package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdColony's SDK class d_2 (obfuscated: a filled banner, a plain View). e() destroys
 * it.
 */
public class d_2 extends FrameLayout {
    private final String zoneId;
    private boolean destroyed;

    d_2(Context context, String zoneId) {
        super(context);
        this.zoneId = zoneId;
    }

    /** Destroys the banner; false if it was destroyed already. */
    public boolean e() {
        if (destroyed) return false;
        destroyed = true;
        return true;
    }

    @Override
    public String toString() {
        return "AdColony banner for zone " + zoneId + (destroyed ? " (destroyed)" : "");
    }
}

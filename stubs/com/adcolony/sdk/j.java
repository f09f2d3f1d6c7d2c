package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdColony's SDK class j (obfuscated: a filled full-screen ad). p() shows it once:
 * opened, the reward (to the listener set with a.a(m)) and closed, in that order, on the main
 * thread. f() destroys it, and no callback is made after that.
 */
public class j {
    private final String zoneId;
    private final k listener;
    private boolean shown;
    private boolean destroyed;

    j(String zoneId, k listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /** Destroys the ad; false if it was destroyed already. */
    public boolean f() {
        if (destroyed) return false;
        destroyed = true;
        return true;
    }

    /** Shows the ad; false if it was shown or destroyed already. */
    public boolean p() {
        if (shown || destroyed) return false;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!destroyed) listener.onOpened(this);
        });
        main.post(() -> {
            m rewardListener = a.rewardListener();
            if (!destroyed && rewardListener != null) rewardListener.onReward(new l(zoneId));
        });
        main.post(() -> {
            if (!destroyed) listener.onClosed(this);
        });
        return true;
    }
}

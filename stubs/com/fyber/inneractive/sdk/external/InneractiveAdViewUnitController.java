/*
 * Stand-in for Fyber's SDK class InneractiveAdViewUnitController: binds its spot's banner, a plain
 * FrameLayout, into a ViewGroup and reports the impression on the main thread.
 */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private volatile InneractiveAdViewEventsListener eventsListener;

    public InneractiveAdViewUnitController() {
    }

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup group) {
        InneractiveAdSpot spot = getAdSpot();
        if (spot == null || !spot.isReady()) return;
        // An empty FrameLayout stands in for the ad here; the real controller renders ad content.
        group.addView(new FrameLayout(group.getContext()));
        new Handler(Looper.getMainLooper()).post(() -> {
            InneractiveAdViewEventsListener events = eventsListener;
            if (!spot.isDestroyed() && events != null) events.onAdImpression(spot);
        });
    }
}

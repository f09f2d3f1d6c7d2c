/*
 * Stand-in for Fyber's SDK class InneractiveFullscreenUnitController: shows its spot's full-screen
 * ad: impression, reward (when a rewarded listener is set) and dismissal on the main thread; a spot
 * that is not ready enters the error state.
 */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private volatile InneractiveFullscreenAdEventsListener eventsListener;
    private volatile InneractiveFullScreenAdRewardedListener rewardedListener;

    public InneractiveFullscreenUnitController() {
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    public void show(Activity activity) {
        InneractiveAdSpot spot = getAdSpot();
        if (spot == null || spot.isDestroyed()) return;
        boolean ready = spot.isReady();
        spot.consume();
        // The activity is ignored and nothing is shown in this stub; the real controller opens the
        // full-screen ad from it and reports events as the user interacts.
        new Handler(Looper.getMainLooper()).post(() -> {
            InneractiveFullscreenAdEventsListener events = eventsListener;
            if (spot.isDestroyed() || events == null) return;
            if (!ready) {
                events.onAdEnteredErrorState(spot, new AdDisplayError("the spot has no ad to show"));
                return;
            }
            events.onAdImpression(spot);
            InneractiveFullScreenAdRewardedListener rewarded = rewardedListener;
            if (rewarded != null) rewarded.onAdRewarded(spot);
            events.onAdDismissed(spot);
        });
    }
}

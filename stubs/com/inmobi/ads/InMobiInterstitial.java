/*
 * Stand-in for InMobi's SDK class InMobiInterstitial: a full-screen ad of a placement id. load()
 * reports it loaded; show() reports it displayed, its rewards unlocked and dismissed (the
 * interstitial and the rewarded ad are this one class), all on the main thread to the listener
 * set at that time.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private volatile InterstitialAdEventListener listener;
    private volatile boolean loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void load() {
        onMain(() -> {
            loaded = true;
            InterstitialAdEventListener l = listener;
            if (l != null) l.onAdLoadSucceeded(this, new AdMetaInfo(placementId));
        });
    }

    public void show() {
        onMain(() -> {
            InterstitialAdEventListener l = listener;
            if (l == null) return;
            if (!loaded) {
                l.onAdDisplayFailed(this);
                return;
            }
            loaded = false;
            l.onAdDisplayed(this, new AdMetaInfo(placementId));
            // No reward values are configured here, so the unlocked rewards are an empty map.
            l.onRewardsUnlocked(this, new HashMap<>());
            l.onAdDismissed(this);
        });
    }
}

/*
 * Stand-in for Yandex's mobile ads SDK class rewarded.RewardedAd: a rewarded ad of a block id.
 * loadAd reports loaded; show() reports shown, the reward and dismissed once per load; all on the
 * main thread to the listener set at that time, until destroy().
 */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;

public class RewardedAd {
    private final Context context;
    private String blockId;
    private volatile RewardedAdEventListener listener;
    private volatile boolean loaded;
    private volatile boolean destroyed;

    public RewardedAd(Context context) {
        this.context = context;
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        onMain(() -> {
            RewardedAdEventListener l = listener;
            if (destroyed || l == null) return;
            loaded = true;
            l.onAdLoaded();
        });
    }

    /** Shows the loaded ad; nothing is shown before a load. */
    public void show() {
        // Reports shown, rewarded and dismissed at once without displaying anything, while the
        // real SDK rewards only once the user has watched the ad.
        if (!loaded) return;
        loaded = false;
        onMain(() -> {
            RewardedAdEventListener l = listener;
            if (destroyed || l == null) return;
            l.onAdShown();
            l.onRewarded(new Reward());
            l.onAdDismissed();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}

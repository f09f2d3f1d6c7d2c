package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mintegral's SDK class MBRewardVideoHandler: a rewarded video for a placement and
 * unit. load() answers on the main thread (load success then video load success, or video load
 * fail without a unit id); show(rewardId, userId) of a loaded video reports show, video complete
 * and close (complete view, one of the reward named by rewardId) in that order and uses it up, and
 * with nothing loaded reports a show failure. Callbacks go to the listener set at the time they
 * run, so clearing it stops them.
 */
public class MBRewardVideoHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (listener != null) listener.onVideoLoadFail("no unit id");
                return;
            }
            loaded = true;
            if (listener != null) listener.onLoadSuccess(placementId, unitId);
            if (listener != null) listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    void fail(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onVideoLoadFail(message);
        });
    }

    /**
     * Nothing is shown on screen, and completion and close always follow, unlike the SDK, which
     * plays the video full-screen and reports what the user did.
     */
    public void show(String rewardId, String userId) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> {
                if (listener != null) listener.onShowFail("no video loaded");
            });
            return;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        main.post(() -> {
            if (listener != null) listener.onVideoComplete(placementId, unitId);
        });
        main.post(() -> {
            if (listener != null) listener.onAdClose(true, rewardId, 1f);
        });
    }
}

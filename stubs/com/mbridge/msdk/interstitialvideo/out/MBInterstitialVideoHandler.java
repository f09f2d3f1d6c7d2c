package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mintegral's SDK class MBInterstitialVideoHandler: an interstitial video for a
 * placement and unit. load() answers on the main thread (load success then video load success, or
 * video load fail without a unit id); show() of a loaded video reports show, video complete and
 * close (complete view) in that order and uses it up, and with nothing loaded reports a show
 * failure. Callbacks go to the listener set at the time they run, so clearing it stops them.
 */
public class MBInterstitialVideoHandler {
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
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
     * Nothing is shown on screen and the view always counts as complete, unlike the SDK, which
     * plays the video full-screen and reports what the user did.
     */
    public void show() {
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
            if (listener != null) listener.onAdClose(true);
        });
    }
}

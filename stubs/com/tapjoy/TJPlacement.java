/*
 * Stand-in for Tapjoy's SDK class TJPlacement: one placement's content. requestContent() fetches it
 * (fails when Tapjoy is not connected) and showContent() plays ready content, reporting to the
 * placement listener (and the video listener, if set) on the main thread.
 */
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private volatile TJPlacementVideoListener videoListener;
    private volatile boolean contentReady;
    private String mediationName;
    private String adapterVersion;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public String getName() {
        return name;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public String getMediationName() {
        return mediationName;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public void requestContent() {
        onMain(() -> {
            if (!Tapjoy.isConnected()) {
                if (listener != null) listener.onRequestFailure(this, new TJError("Tapjoy is not connected"));
                return;
            }
            // Any request made while connected gets content here; Tapjoy's SDK fetches it from its
            // servers and can report onRequestFailure even when connected.
            contentReady = true;
            if (listener != null) {
                listener.onRequestSuccess(this);
                listener.onContentReady(this);
            }
        });
    }

    /** Plays ready content: shown, video started and completed, dismissed. Nothing without content. */
    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        // Nothing is drawn and the video is never played; Tapjoy's SDK shows the content full
        // screen.
        onMain(() -> {
            TJPlacementVideoListener video = videoListener;
            if (listener != null) listener.onContentShow(this);
            if (video != null) {
                video.onVideoStart(this);
                video.onVideoComplete(this);
            }
            if (listener != null) listener.onContentDismiss(this);
        });
    }
}

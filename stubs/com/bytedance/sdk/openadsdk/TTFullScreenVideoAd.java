/*
 * Stand-in for Pangle's SDK class TTFullScreenVideoAd: a loaded full-screen video, played once;
 * showing reports shown, video complete and closed to its interaction listener on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private volatile FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        // No video plays here; show, complete and close come at once, unlike the real ad, which
        // plays until closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}

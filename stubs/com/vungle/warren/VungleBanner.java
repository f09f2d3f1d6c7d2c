package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Vungle's SDK class VungleBanner: a banner that is a plain View. It plays as soon as
 * it is made: start then viewed, on the main thread. destroyAd() destroys it, and no callback is
 * made after that.
 */
public class VungleBanner extends FrameLayout {
    private PlayAdCallback callback;

    /**
     * Nothing is drawn in this view; Vungle's banner renders the ad inside it.
     */
    VungleBanner(Context context, String placementId, PlayAdCallback callback) {
        super(context);
        this.callback = callback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (this.callback != null) this.callback.onAdStart(placementId);
        });
        main.post(() -> {
            if (this.callback != null) this.callback.onAdViewed(placementId);
        });
    }

    /** Destroys the banner. */
    public void destroyAd() {
        callback = null;
    }
}

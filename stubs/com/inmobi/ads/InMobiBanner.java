/*
 * Stand-in for InMobi's SDK class InMobiBanner: a plain FrameLayout for a placement id; load()
 * reports it loaded and then displayed to its listener on the main thread, until destroy().
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private volatile BannerAdEventListener listener;
    private volatile boolean destroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdEventListener l = listener;
            if (destroyed || l == null) return;
            l.onAdLoadSucceeded(this, new AdMetaInfo(placementId));
            if (!destroyed) l.onAdDisplayed(this);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}

/*
 * Stand-in for Chartboost's SDK class ChartboostBanner: a plain FrameLayout for a location; cache()
 * reports it cached and show() reports it shown to its listener on the main thread, until
 * detachBanner().
 */
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.chartboost.sdk.Banner.BannerSize;
import com.chartboost.sdk.Events.ChartboostCacheEvent;
import com.chartboost.sdk.Events.ChartboostShowError;
import com.chartboost.sdk.Events.ChartboostShowEvent;

public class ChartboostBanner extends FrameLayout {
    private final String location;
    private final BannerSize size;
    private volatile ChartboostBannerListener listener;
    /**
     * Stored only; this stub never refreshes the banner, unlike the real one.
     */
    private boolean automaticallyRefreshesContent = true;
    private volatile boolean cached;
    private volatile boolean detached;

    public ChartboostBanner(Context context, String location, BannerSize size, ChartboostBannerListener listener) {
        super(context);
        this.location = location;
        this.size = size;
        this.listener = listener;
    }

    public boolean getAutomaticallyRefreshesContent() {
        return automaticallyRefreshesContent;
    }

    public void setAutomaticallyRefreshesContent(boolean automaticallyRefreshesContent) {
        this.automaticallyRefreshesContent = automaticallyRefreshesContent;
    }

    public ChartboostBannerListener getListener() {
        return listener;
    }

    public void setListener(ChartboostBannerListener listener) {
        this.listener = listener;
    }

    public void cache() {
        // Always succeeds without a download in this stub.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (detached) return;
            cached = true;
            ChartboostBannerListener l = listener;
            if (l != null) l.onAdCached(new ChartboostCacheEvent(location), null);
        });
    }

    /** Shows the cached ad; without one the listener hears a show error. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ChartboostBannerListener l = listener;
            if (detached || l == null) return;
            if (cached) {
                // Nothing is drawn here; the real banner renders the ad in this view.
                l.onAdShown(new ChartboostShowEvent(location), null);
            } else {
                l.onAdShown(null, new ChartboostShowError("nothing cached for " + location));
            }
        });
    }

    public void detachBanner() {
        detached = true;
        listener = null;
        removeAllViews();
    }
}

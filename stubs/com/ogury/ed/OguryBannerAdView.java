/*
 * Stand-in for Ogury's SDK class ed.OguryBannerAdView: a plain FrameLayout with an ad unit, a size
 * and a callback; loadAd() reports available, loaded and displayed on the main thread, until
 * destroy().
 */
package com.ogury.ed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class OguryBannerAdView extends FrameLayout {
    private volatile OguryBannerCallback callback;
    private String adUnit;
    private OguryBannerAdSize adSize;
    private volatile boolean destroyed;

    public OguryBannerAdView(Context context) {
        super(context);
    }

    public OguryBannerCallback getCallback() {
        return callback;
    }

    public void setCallback(OguryBannerCallback callback) {
        this.callback = callback;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public OguryBannerAdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(OguryBannerAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Nothing is drawn in this view, unlike the SDK's banner, which shows the ad inside it.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            OguryBannerCallback c = callback;
            if (destroyed || c == null) return;
            c.onAdAvailable();
            c.onAdLoaded();
            c = callback;
            if (!destroyed && c != null) c.onAdDisplayed();
        });
    }

    public void destroy() {
        destroyed = true;
        callback = null;
        removeAllViews();
    }
}

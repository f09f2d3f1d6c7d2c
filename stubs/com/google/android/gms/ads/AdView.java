package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's SDK class AdView: a banner that is a plain View. loadAd answers on the main
 * thread through the AdListener: loaded then impression when an ad unit id and a size are set,
 * failed otherwise. After destroy() no callback is made.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and nothing is fetched; a missing ad unit id or size reports a
     * failure here, where AdMob's AdView throws IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                listener.onAdFailedToLoad(new LoadAdError(1, "ad unit id or ad size not set"));
                return;
            }
            listener.onAdLoaded();
            if (!destroyed && adListener != null) adListener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}

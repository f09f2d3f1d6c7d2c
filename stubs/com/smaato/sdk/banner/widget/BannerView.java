/*
 * Stand-in for Smaato's SDK class banner.widget.BannerView: a plain FrameLayout; loadAd for an ad
 * space and size reports loaded and then an impression to its event listener on the main thread,
 * until destroy().
 */
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends FrameLayout {

    /** A banner's callbacks. */
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError error);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private volatile EventListener eventListener;
    private volatile boolean destroyed;
    private String adSpaceId;
    private BannerAdSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize adSize) {
        this.adSpaceId = adSpaceId;
        this.adSize = adSize;
        // Unlike Smaato's SDK, which requests an ad over the network and can report
        // onAdFailedToLoad, this load always succeeds without a request and without SmaatoSdk.init
        // having run.
        new Handler(Looper.getMainLooper()).post(() -> {
            EventListener l = eventListener;
            if (destroyed || l == null) return;
            l.onAdLoaded(this);
            l = eventListener;
            if (!destroyed && l != null) l.onAdImpression(this);
        });
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
        removeAllViews();
    }
}

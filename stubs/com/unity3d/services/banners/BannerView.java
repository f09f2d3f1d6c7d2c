/*
 * Stand-in for Unity Ads' SDK class BannerView: a plain FrameLayout for a placement and size; load()
 * tells its listener it loaded, on the main thread, until destroy().
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    /** Banner callbacks. */
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private volatile IListener listener;
    private volatile boolean destroyed;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always loads with no request, unlike Unity Ads, which fetches a banner and can call
        // onBannerFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener l = listener;
            if (!destroyed && l != null) l.onBannerLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}

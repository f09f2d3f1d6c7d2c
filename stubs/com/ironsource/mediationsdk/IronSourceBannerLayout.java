/*
 * Stand-in for ironSource's SDK class IronSourceBannerLayout: a plain FrameLayout holding its size,
 * its banner listener and the placement it was loaded for. IronSource loads and destroys it.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private volatile BannerListener bannerListener;
    private volatile boolean destroyed;
    private String placementName;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    BannerListener getBannerListener() {
        return destroyed ? null : bannerListener;
    }

    void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
        bannerListener = null;
        removeAllViews();
    }
}

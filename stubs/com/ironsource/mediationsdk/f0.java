/*
 * Stand-in for ironSource's SDK banner view (obfuscated class f0): a plain FrameLayout holding its
 * size, its banner listener and the placement it was loaded for. IronSource.a(..) loads and
 * destroys it.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.c1.b;

public class f0 extends FrameLayout {
    private final y size;
    private volatile b bannerListener;
    private volatile boolean destroyed;
    private String placementName;

    f0(Activity activity, y size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(b listener) {
        bannerListener = listener;
    }

    b getBannerListener() {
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

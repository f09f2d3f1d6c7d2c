/*
 * Stand-in for Yandex's mobile ads SDK class AdView: a plain FrameLayout banner for a block id and
 * size; loadAd reports loaded to its event listener on the main thread, until destroy().
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String blockId;
    private AdSize adSize;
    private volatile AdEventListener adEventListener;
    private volatile boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdEventListener getAdEventListener() {
        return adEventListener;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /**
     * Always reports loaded, with no request and never a failure, while the real SDK fetches an ad
     * and can report that it failed.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdEventListener l = adEventListener;
            if (!destroyed && l != null) l.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
        adEventListener = null;
        removeAllViews();
    }
}

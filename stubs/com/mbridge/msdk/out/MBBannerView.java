package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Mintegral's SDK class MBBannerView: a banner that is a plain View. After init(size,
 * placement id, unit id), load() or loadFromBid(token) answers on the main thread: load succeeded
 * then impression, or load failed without init, a unit id or (from a bid) a token. With a refresh
 * time above 0 it loads again that many seconds after each load. After release() no callback is
 * made.
 */
public class MBBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::load;
    private BannerSize size;
    private String placementId;
    private String unitId;
    private boolean allowShowCloseBtn;
    private BannerAdListener listener;
    private int refreshSeconds;
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.allowShowCloseBtn = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setRefreshTime(int seconds) {
        this.refreshSeconds = seconds;
        if (seconds <= 0) main.removeCallbacks(refresh);
    }

    /**
     * No request is made and nothing is drawn in this view, unlike the SDK's banner, which shows
     * the ad inside it.
     */
    public void load() {
        request(null);
    }

    public void loadFromBid(String bidToken) {
        request(bidToken == null || bidToken.isEmpty() ? "empty bid token" : null);
    }

    private void request(String failure) {
        main.removeCallbacks(refresh);
        String reason = failure != null ? failure
                : size == null || unitId == null || unitId.isEmpty() ? "banner not initialized with a unit id" : null;
        main.post(() -> {
            if (released || listener == null) return;
            if (reason != null) {
                listener.onLoadFailed(reason);
                return;
            }
            listener.onLoadSuccessed();
            if (!released && listener != null) listener.onLogImpression();
            if (!released && refreshSeconds > 0) main.postDelayed(refresh, refreshSeconds * 1000L);
        });
    }

    public void release() {
        released = true;
        listener = null;
        main.removeCallbacks(refresh);
    }
}

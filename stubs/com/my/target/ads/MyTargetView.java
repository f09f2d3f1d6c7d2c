package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for myTarget's SDK class MyTargetView: a banner for a slot that is a plain View. load()
 * or loadFromBid(bidId) answers on the main thread: loaded then shown, or no ad for a slot id
 * below 1 or an empty bid id. With refreshAd on (the default) it loads again 60 seconds after each
 * load. After destroy() no callback is made.
 */
public class MyTargetView extends FrameLayout {
    private static final long REFRESH_MILLIS = 60_000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::load;
    private int slotId;
    private AdSize adSize = AdSize.ADSIZE_320x50;
    private boolean refreshAd = true;
    private MyTargetViewListener listener;
    private boolean destroyed;

    public MyTargetView(Context context) {
        super(context);
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public boolean getRefreshAd() {
        return refreshAd;
    }

    public void setRefreshAd(boolean refreshAd) {
        this.refreshAd = refreshAd;
        if (!refreshAd) main.removeCallbacks(refresh);
    }

    public MyTargetViewListener getListener() {
        return listener;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        request(slotId < 1 ? "no slot id" : null);
    }

    public void loadFromBid(String bidId) {
        request(slotId < 1 ? "no slot id" : bidId == null || bidId.isEmpty() ? "empty bid id" : null);
    }

    /**
     * Nothing is drawn in this view, unlike the SDK's banner, which shows the loaded ad inside it.
     */
    private void request(String noAdReason) {
        main.removeCallbacks(refresh);
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (noAdReason != null) {
                listener.onNoAd(noAdReason, this);
                return;
            }
            listener.onLoad(this);
            if (!destroyed && listener != null) listener.onShow(this);
            if (!destroyed && refreshAd) main.postDelayed(refresh, REFRESH_MILLIS);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        main.removeCallbacks(refresh);
    }

    public static class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);

        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }
}

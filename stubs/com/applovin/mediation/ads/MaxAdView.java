package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's SDK class MaxAdView: a banner for one ad unit that is a plain View.
 * loadAd answers on the main thread through the listener (loaded, or failed without an ad unit
 * id). Until stopAutoRefresh() it loads a new ad every 30 seconds after each load. After destroy()
 * no callback is made.
 */
public class MaxAdView extends FrameLayout {
    private static final long REFRESH_MILLIS = 30_000;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.removeCallbacks(refresh);
        main.post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
                return;
            }
            // Every load with an ad unit id succeeds here, unlike the real MaxAdView, which may
            // report onAdLoadFailed when no network fills.
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId));
            if (autoRefresh && !destroyed) main.postDelayed(refresh, REFRESH_MILLIS);
        });
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        main.removeCallbacks(refresh);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        main.removeCallbacks(refresh);
    }
}

package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's SDK class InterstitialAd: a full-screen ad. loadAd takes a
 * config from buildLoadAdConfig() (listener, optional bid payload) and answers on the main thread:
 * loaded, or an error when the SDK is not initialized, the placement id is empty or the bid
 * payload is empty. show() of a loaded ad reports displayed, impression and dismissed in that
 * order and uses the ad up; it returns false when there is nothing to show. After destroy() no
 * callback is made.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            // Only these three failures exist in this stub; the real SDK can also fail for no fill
            // or network errors.
            String failure = !AudienceNetworkAds.initialized() ? "SDK not initialized"
                    : placementId == null || placementId.isEmpty() ? "no placement id"
                    : config.bid != null && config.bid.isEmpty() ? "empty bid payload"
                    : null;
            if (failure != null) {
                listener.onError(this, new AdError(1000, failure));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (destroyed || !loaded) return false;
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        // No ad appears in this stub; the callbacks are just posted in order, where the real SDK
        // opens a full-screen ad and waits for the user to close it.
        main.post(() -> {
            if (!destroyed && listener != null) listener.onInterstitialDisplayed(this);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onLoggingImpression(this);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onInterstitialDismissed(this);
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** What loadAd is given: the listener and, for a won bid, the bid payload. */
    public static class LoadConfig {
        private final InterstitialAdListener listener;
        private final String bid;

        private LoadConfig(InterstitialAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;
        private String bid;

        private LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener, bid);
        }
    }
}

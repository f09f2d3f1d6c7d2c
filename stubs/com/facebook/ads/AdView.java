package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Audience Network's SDK class AdView: a banner that is a plain View. loadAd takes a
 * config from buildLoadAdConfig() (listener, optional bid payload) and answers on the main thread:
 * loaded then impression, or an error when the SDK is not initialized, the placement id is empty
 * or the bid payload is empty. After destroy() no callback is made.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = config.listener;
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
            listener.onAdLoaded(this);
            // Impression follows the load at once here, with no check that the banner is on
            // screen.
            if (!destroyed) listener.onLoggingImpression(this);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** What loadAd is given: the listener and, for a won bid, the bid payload. */
    public static class LoadConfig {
        private final AdListener listener;
        private final String bid;

        private LoadConfig(AdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class LoadConfigBuilder {
        private AdListener listener;
        private String bid;

        private LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(AdListener listener) {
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

package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only signals; the three String getters are declared never to return null.
 */
public interface ContextualSignals {
    int getImpressionCount();

    int getInterstitialCount();

    int getLaunchCount();

    int getRewardedCount();

    boolean isTrackingEnabled();

    @NotNull
    String getAdvertisingId();

    @NotNull
    String getUserAgent();

    @NotNull
    String getLocale();

    int getSessionLength();
}

package mobi.renreria.sdk.internal.core.contextualsignaling;

import org.jetbrains.annotations.NotNull;

/**
 * Writable form of ContextualSignals; getters are redeclared unchanged, while session control and
 * id, agent and tracking setters are added.
 */
public interface MutableContextualSignals extends ContextualSignals {
    void endSession();

    void setAdvertisingId(@NotNull String advertisingId);

    void setAdTrackingLimited(boolean limited);

    @Override
    boolean isTrackingEnabled();

    @Override
    @NotNull
    String getAdvertisingId();

    void setUserAgent(@NotNull String userAgent);

    void setTrackingEnabled(boolean enabled);

    @Override
    @NotNull
    String getUserAgent();

    void startSession();

    void resetSession();
}

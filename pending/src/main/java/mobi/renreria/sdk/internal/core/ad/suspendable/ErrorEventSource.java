package mobi.renreria.sdk.internal.core.ad.suspendable;

import kotlinx.coroutines.flow.x;

import mobi.renreria.sdk.internal.adapter.RenreriaAdError;

import org.jetbrains.annotations.NotNull;

public interface ErrorEventSource {
    /**
     * Uses the adapter package's RenreriaAdError, a different type from the publisher one.
     */
    @NotNull
    x<RenreriaAdError> getLastErrorEvent();
}

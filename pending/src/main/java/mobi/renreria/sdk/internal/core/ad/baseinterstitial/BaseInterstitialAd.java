package mobi.renreria.sdk.internal.core.ad.baseinterstitial;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability;
import mobi.renreria.sdk.internal.common.Destroyable;
import mobi.renreria.sdk.internal.core.ad.AdUnit;
import mobi.renreria.sdk.internal.core.ad.suspendable.ErrorEventSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseInterstitialAd extends AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    /**
     * Kotlin suspending call: returns the Boolean result directly or the suspension marker, then
     * resumes the continuation with it.
     */
    @Nullable
    Object load(@NotNull Continuation<? super Boolean> continuation);
}

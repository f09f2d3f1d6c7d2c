package mobi.renreria.sdk.internal.core.ad.suspendable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.p;

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability;
import mobi.renreria.sdk.internal.common.Destroyable;
import mobi.renreria.sdk.internal.core.ad.AdUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Same shape as SuspendableFullscreenAd except for the event type; show is a plain, non-suspending
 * call.
 */
public interface SuspendableInterstitialAd extends AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    @Nullable
    Object load(@NotNull Continuation<? super Boolean> continuation);

    @NotNull
    p<InterstitialEvent> getEvent();

    void show();
}

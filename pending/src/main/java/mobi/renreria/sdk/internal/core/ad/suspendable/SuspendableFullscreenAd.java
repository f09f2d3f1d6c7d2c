package mobi.renreria.sdk.internal.core.ad.suspendable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.p;

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability;
import mobi.renreria.sdk.internal.common.Destroyable;
import mobi.renreria.sdk.internal.core.ad.AdUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendableFullscreenAd extends AdLoadOperationAvailability, ErrorEventSource, Destroyable, AdUnit {
    @Nullable
    Object load(@NotNull Continuation<? super Boolean> continuation);

    /**
     * Emits RewardedInterstitialEvent values, the only difference from SuspendableInterstitialAd
     * in this contract.
     */
    @NotNull
    p<RewardedInterstitialEvent> getEvent();

    void show();
}

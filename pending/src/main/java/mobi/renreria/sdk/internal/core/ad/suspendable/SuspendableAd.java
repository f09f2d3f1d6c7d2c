package mobi.renreria.sdk.internal.core.ad.suspendable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.p;

import mobi.renreria.sdk.internal.common.Destroyable;
import mobi.renreria.sdk.internal.core.ad.AdUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendableAd extends ErrorEventSource, Destroyable, AdUnit {
    /**
     * Banner variant: load yields a Boolean, and events are BannerEvent values.
     */
    @Nullable
    Object load(@NotNull Continuation<? super Boolean> continuation);

    @NotNull
    p<BannerEvent> getEvent();
}

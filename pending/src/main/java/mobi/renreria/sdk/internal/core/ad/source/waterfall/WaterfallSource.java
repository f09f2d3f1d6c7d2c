package mobi.renreria.sdk.internal.core.ad.source.waterfall;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.common.Destroyable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WaterfallSource<T extends Destroyable> {
    @Nullable
    Object nextSource(@NotNull Continuation<? super WaterfallAdConfig<T>> continuation);

    /**
     * Plain, non-suspending check; the other three methods suspend and may yield null.
     */
    boolean isExhausted();

    @Nullable
    Object getPrimarySource(@NotNull Continuation<? super WaterfallAdConfig<T>> continuation);

    @Nullable
    Object getFallbackSource(@NotNull Continuation<? super WaterfallAdConfig<T>> continuation);
}

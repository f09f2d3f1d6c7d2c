package mobi.renreria.sdk.internal.core.ad.source.bid;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.common.Destroyable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidSource<T extends Destroyable> {
    /**
     * Suspends until a holder is ready; the result may be null, as DefaultBidSource returns.
     */
    @Nullable
    Object fetchBid(@NotNull Continuation<? super BidAdFactoryHolder<T>> continuation);
}

/*
 * A BidSource that never supplies a bid.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid;

import kotlin.coroutines.Continuation;

import mobi.renreria.sdk.internal.common.Destroyable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultBidSource<T extends Destroyable> implements BidSource<T> {
    @Override
    @Nullable
    public Object fetchBid(@NotNull Continuation continuation) {
        return null;
    }
}

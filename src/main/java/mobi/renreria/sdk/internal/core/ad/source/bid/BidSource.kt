/*
 * Contract for suspending until a bid-backed ad factory holder, or null, is available.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.common.Destroyable

internal interface BidSource<T : Destroyable> {
    /**
     * Suspends until a holder is ready; the result may be null, as DefaultBidSource returns.
     */
    suspend fun fetchBid(): BidAdFactoryHolder<T>?
}

package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.common.Destroyable

/**
 * Pairs a bid price with a builder; no ad exists until createBidAd runs.
 */
internal class BidAdFactoryHolder<T : Destroyable>(
    val price: Long,
    val createBidAd: () -> T,
)

/*
 * Carries an external bid's price in micro-dollars and its network.
 */
package mobi.renreria.sdk.internal.core.ad.source.bid

import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal data class ExternalBid(
    val priceMicroDollars: Long,
    val networkName: BidAdNetwork,
)

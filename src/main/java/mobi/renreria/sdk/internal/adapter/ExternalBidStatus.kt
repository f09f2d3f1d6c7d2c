/*
 * Outcome of an external bid: either a price in micro-dollars with its bidding network, or an
 * error whose message defaults to "No fill".
 */
package mobi.renreria.sdk.internal.adapter

import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

public sealed class ExternalBidStatus {
    public data class ExternalBid(val priceMicroDollars: Long, val networkName: BidAdNetwork): ExternalBidStatus()
    public data class Error(val error: String = "No fill"): ExternalBidStatus()
}

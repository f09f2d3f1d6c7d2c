package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Resolve adapters (skipping the external bidder's ignored ad networks),
 *  parse the configuration and count ad units per placement. */
internal fun initializeAdapters() {
    // With no external bidder set, both ignore lists are empty and nothing is skipped.
    val ignored: List<AdNetwork> = Renreria.externalBidder?.ignoredAdNetworks ?: emptyList()
    val ignoredBid: List<BidAdNetwork> = Renreria.externalBidder?.ignoredBidAdNetworks ?: emptyList()
    // Adapter resolution runs first, then parsing, then the per-placement count.
    Renreria.resolveAdapters(ignored, ignoredBid)
    Renreria.parseConfig()
    Renreria.calculateNumOfAdUnitsPlacementWise()
}

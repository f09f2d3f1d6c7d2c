/*
 * Holds one optional process-wide external bidder setting, and enableAppovinMaxBidder fills it
 * with an ApplovinMaxBidder carrying the banner, interstitial and rewarded keys. Each bidder names
 * the bid network it bids through and lists the waterfall and bid networks to ignore. Interstitial
 * creation reads the bidder and builds an external bid source only when it is non-null.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.core.api.config.AdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

object RenreriaExternalBidder {

    /**
     * Null until enabled, and each enable call overwrites the previous bidder.
     */
    internal var externalBidder: ExternalBidder? = null

    @JvmStatic
    fun enableAppovinMaxBidder(
        bannerKey: String,
        interstitialKey: String,
        rewardedKey: String
    ) {
        externalBidder = ApplovinMaxBidder(bannerKey, interstitialKey, rewardedKey)
    }

    interface ExternalBidder {

        val ignoredAdNetworks: List<AdNetwork>

        val ignoredBidAdNetworks: List<BidAdNetwork>

        val bannerKey: String

        val interstitialKey: String

        val rewardedKey: String

        val bidAdNetwork: BidAdNetwork
    }

    class ApplovinMaxBidder(
        override val bannerKey: String,
        override val interstitialKey: String,
        override val rewardedKey: String,
    ) : ExternalBidder {
        override val ignoredAdNetworks: List<AdNetwork> = listOf(AdNetwork.AppLovin, AdNetwork.Facebook)
        override val ignoredBidAdNetworks: List<BidAdNetwork> = listOf(BidAdNetwork.Facebook)
        override val bidAdNetwork: BidAdNetwork = BidAdNetwork.AppLovinMax
    }
}

package mobi.renreria.sdk.internal.registry

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Groups the same kinds of maps as BidAdapterSet, keyed by BidAdNetwork, but uses the external-bid
 * factory types and has no token source map. It stores the four maps as given and adds no
 * behaviour.
 */
internal class ExternalBidAdapterSet(
    val initializers: Map<BidAdNetwork, AdNetworkInitializer>,
    val interstitials: Map<BidAdNetwork, ExternalBidInterstitialFactory>,
    val rewardedInterstitials: Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory>,
    val banners: Map<BidAdNetwork, ExternalBidBannerFactory>
)

package mobi.renreria.sdk.internal.registry

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Groups, per bid network, the adapter objects used for bidding: a token source, an initializer,
 * and one factory for each ad format. It only holds the five maps it is given, and nothing here
 * checks that their key sets agree.
 */
internal class BidAdapterSet(
    val bidTokenSources: Map<BidAdNetwork, BidTokenSource>,
    val initializers: Map<BidAdNetwork, AdNetworkInitializer>,
    val interstitials: Map<BidAdNetwork, BidInterstitialFactory>,
    val rewardedInterstitials: Map<BidAdNetwork, BidRewardedInterstitialFactory>,
    val banners: Map<BidAdNetwork, BidBannerFactory>
)

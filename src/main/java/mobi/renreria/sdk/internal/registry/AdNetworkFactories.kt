/*
 * Keeps, for each AdNetwork, its initializer and its interstitial, rewarded interstitial and
 * banner factories.
 */
package mobi.renreria.sdk.internal.registry

import mobi.renreria.sdk.internal.adapter.AdNetworkInitializer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork

/**
 * Each map is separate, so a network can have an entry in some maps and not in others.
 */
internal class AdNetworkFactories(
    val initializers: Map<AdNetwork, AdNetworkInitializer>,
    val interstitials: Map<AdNetwork, InterstitialFactory>,
    val rewardedInterstitials: Map<AdNetwork, RewardedInterstitialFactory>,
    val banners: Map<AdNetwork, BannerFactory>
)

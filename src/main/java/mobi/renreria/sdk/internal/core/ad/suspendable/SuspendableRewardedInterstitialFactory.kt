/*
 * Builds a rewarded interstitial typed as SuspendableFullscreenAd; the network, ad unit id and
 * createRewardedInterstitial go unchanged to SuspendableRewardedInterstitialImpl, and the factory
 * function is not called here.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.core.ad.AdUnit

object SuspendableRewardedInterstitialFactory {

fun createSuspendableRewardedInterstitial(network: AdUnit.Network, adUnitId: String, createRewardedInterstitial: (RewardedInterstitialListener) -> RewardedInterstitial): SuspendableFullscreenAd {
    return SuspendableRewardedInterstitialImpl(
        network,
        adUnitId,
        createRewardedInterstitial
    )
}
}

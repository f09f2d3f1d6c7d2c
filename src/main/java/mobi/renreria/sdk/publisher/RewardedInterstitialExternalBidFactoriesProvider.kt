package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Rewarded interstitial external bid factories keyed by BidAdNetwork, read from
 * Renreria.externalBidAdNetworkFactories on each call.
 */
internal object RewardedInterstitialExternalBidFactoriesProvider : () -> Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory> {
    override fun invoke(): Map<BidAdNetwork, ExternalBidRewardedInterstitialFactory> {
        return Renreria.externalBidAdNetworkFactories.rewardedInterstitials
    }
}

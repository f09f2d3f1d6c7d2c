package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Provider yielding bid rewarded interstitial factories. */
internal object RewardedInterstitialBidAdapterFactories :
    () -> Map<BidAdNetwork, BidRewardedInterstitialFactory> {
    /**
     * Read from Renreria on every invocation instead of being cached, so later changes to the
     * factories show through.
     */
    override fun invoke(): Map<BidAdNetwork, BidRewardedInterstitialFactory> =
        Renreria.bidAdNetworkFactories.rewardedInterstitials
}

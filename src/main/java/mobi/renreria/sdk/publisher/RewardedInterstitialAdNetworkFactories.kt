package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork

/** Provider yielding rewarded interstitial factories. */
internal object RewardedInterstitialAdNetworkFactories : () -> Map<AdNetwork, RewardedInterstitialFactory> {
    /**
     * Looked up on every call rather than captured once, so callers get the map Renreria holds right
     * now.
     */
    override fun invoke(): Map<AdNetwork, RewardedInterstitialFactory> =
        Renreria.adNetworkFactories.rewardedInterstitials
}

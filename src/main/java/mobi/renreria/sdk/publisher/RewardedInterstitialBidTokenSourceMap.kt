package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Provider yielding bid token sources for rewarded interstitial ads. */
internal object RewardedInterstitialBidTokenSourceMap : () -> Map<BidAdNetwork, BidTokenSource> {
    /**
     * Returns the same token source map as BidTokenSourceMap; nothing here narrows it to rewarded
     * interstitial.
     */
    override fun invoke(): Map<BidAdNetwork, BidTokenSource> =
        Renreria.bidAdNetworkFactories.bidTokenSources
}

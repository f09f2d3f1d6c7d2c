/*
 * Rewarded form of the external bid contract: requestBid returns itself, hasBid exposes a nullable
 * status flow, and attachListener takes a RewardedInterstitialListener and returns a
 * RewardedInterstitial.
 */
package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.flow.StateFlow

public interface ExternalBidRewardedInterstitial : RewardedInterstitial {
    public fun requestBid(): ExternalBidRewardedInterstitial
    public fun hasBid(): StateFlow<ExternalBidStatus?>
    public fun attachListener(listener: RewardedInterstitialListener): RewardedInterstitial
}

/*
 * Adapts the bid-based rewarded interstitial entry point to the Vungle placement path. create
 * forwards to VungleRewardedInterstitialFactory, which wraps the placement in a
 * VungleRewardedInterstitial, so both factories produce the same kind of ad object.
 */
package mobi.renreria.adapter.vungle.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

/**
 * Bid data is ignored; the ad is created through the regular placement factory.
 */
internal object VungleBidRewardedInterstitialFactory : BidRewardedInterstitialFactory,
                                                       MetaData by MetaData("6.9.1") {
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // adId becomes the Vungle placement id and an empty dynamic-id map is passed, so the
        // result is always Success.
        return VungleRewardedInterstitialFactory.create(activity, adId, emptyMap(), listener)
    }
}

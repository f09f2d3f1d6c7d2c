/*
 * Creates bid-based rewarded interstitials for the SDK, with its metadata delegated to a MetaData
 * built from a fixed string.
 */
package mobi.renreria.adapter.fb.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object FBBidRewardedInterstitialFactory : BidRewardedInterstitialFactory,
    MetaData by MetaData("6.3.0") {

    /**
     * Never fails and always returns Success: adId is the placement id, adm the bid payload, and
     * bidId and params go unused.
     */
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        return Result.Success(
            FBBidRewardedInterstitial(
                activity,
                adId,
                adm,
                listener
            )
        )
    }
}

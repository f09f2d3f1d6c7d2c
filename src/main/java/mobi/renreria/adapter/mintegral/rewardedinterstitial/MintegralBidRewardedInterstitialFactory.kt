/*
 * Creates MintegralBidRewardedInterstitial instances for bid responses. It forwards adm unchanged
 * and uses adId as the unit id. Creation never fails, and every call returns Result.Success.
 */
package mobi.renreria.adapter.mintegral.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object MintegralBidRewardedInterstitialFactory : BidRewardedInterstitialFactory,
    MetaData by MetaData("15.4.61") {

    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener,
    ): Result<RewardedInterstitial, String> {
        // params may be null. A null map or a missing placementId key both give an empty placement
        // id instead of making creation fail.
        val placementId = params?.get("placementId").orEmpty()

        return Result.Success(
            MintegralBidRewardedInterstitial(
                activity = activity,
                adm = adm,
                unitId = adId,
                placementId = placementId,
                listener = listener,
            )
        )
    }

}

/*
 * Creates MintegralRewardedInterstitial instances for the non-bid path. The unit id comes from id
 * and the placement id from dynamicIds. The factory never fails, and every call returns
 * Result.Success.
 */
package mobi.renreria.adapter.mintegral.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object MintegralRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("15.4.61") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        return Result.Success(
            MintegralRewardedInterstitial(
                activity = activity,
                placementId = dynamicIds["placementId"].orEmpty(),
                unitId = id,
                listener = listener
            )
        )
    }

}

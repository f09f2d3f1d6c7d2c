/*
 * Creates placement-based rewarded interstitials for the SDK; metadata comes by delegation to a
 * MetaData built from a fixed string.
 */
package mobi.renreria.adapter.fb.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object FBRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("6.3.0") {

    /**
     * Always returns Success, with id used as the placement id and dynamicIds ignored.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        return Result.Success(
            FBRewardedInterstitial(
                activity,
                id,
                listener
            )
        )
    }
}

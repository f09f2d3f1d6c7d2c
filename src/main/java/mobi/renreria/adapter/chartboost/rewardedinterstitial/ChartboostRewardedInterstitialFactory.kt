/*
 * Creates Chartboost rewarded adapters, with the placement id used as the Chartboost location, and
 * reports metadata version "8.2.0" through the delegated MetaData.
 */
package mobi.renreria.adapter.chartboost.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object ChartboostRewardedInterstitialFactory : RewardedInterstitialFactory, MetaData by MetaData("8.2.0") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // This always returns Success. Whether the manager accepted the new instance as a listener
        // only shows up later through its isAdLoadOperationAvailable.
        return Result.Success(
            ChartboostRewardedInterstitial(
                location = id,
                listener = listener,
            )
        )
    }
}

/*
 * Builds Ogury rewarded interstitial adapters. create always returns Success wrapping a new
 * adapter for the given activity, id and listener, and dynamicIds is not read. Metadata is
 * delegated to a MetaData instance built from a fixed version string.
 */
package mobi.renreria.adapter.ogury.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

internal object OguryRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("5.0.7") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        return Result.Success(
            OguryRewardedInterstitial(activity, id, listener)
        )
    }
}

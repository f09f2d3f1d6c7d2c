/*
 * Builds UnityAdsRewardedInterstitial objects for the SDK and reports "3.6.0" through MetaData
 * delegation.
 */
package mobi.renreria.adapter.unityads.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

internal object UnityAdsRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("3.6.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // Always returns Success, since construction cannot fail here; whether the placement
        // registration worked is only visible later through isAdLoadOperationAvailable.
        return Result.Success(UnityAdsRewardedInterstitial(activity, id, listener))
    }

}

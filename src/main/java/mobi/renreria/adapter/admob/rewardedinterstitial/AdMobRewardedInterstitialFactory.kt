/*
 * Creates AdMob rewarded interstitial adapters for the SDK's adapter layer, and gets its MetaData
 * members by delegating to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.admob.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object AdMobRewardedInterstitialFactory : RewardedInterstitialFactory, MetaData by MetaData("19.3.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // Creation never fails: dynamicIds is ignored, and every call returns Success wrapping a
        // new adapter for the given activity, id and listener.
        return Result.Success(AdMobRewardedInterstitial(activity, id, listener))
    }
}

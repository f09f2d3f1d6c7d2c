/*
 * Creates the Inneractive rewarded interstitial adapter from an ad spot id and exposes its version
 * metadata. It returns Success whenever construction completes.
 */
package mobi.renreria.adapter.fyber.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object FyberRewardedInterstitialFactory :
    RewardedInterstitialFactory,
    MetaData by MetaData("7.8.2") {

    /**
     * dynamicIds is not consulted; the plain id is passed straight through as the ad spot id.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener,
    ): Result<RewardedInterstitial, String> = FyberRewardedInterstitial(
        activity = activity,
        adSpotId = id,
        listener = listener,
    ).let { Result.Success(it) }
}

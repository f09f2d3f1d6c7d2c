/*
 * Builds Tapjoy rewarded interstitials for the SDK and reports metadata "12.8.0" by delegating to
 * MetaData.
 */
package mobi.renreria.adapter.tapjoy.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object TapjoyRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("12.8.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // Makes a new adapter on each call, with id used as the Tapjoy placement name; the result
        // is always Success.
        return Result.Success(TapjoyRewardedInterstitial(id, listener))
    }

}

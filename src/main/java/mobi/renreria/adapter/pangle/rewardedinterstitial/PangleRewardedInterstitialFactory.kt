/*
 * Builds a PangleRewardedInterstitial for each request, passing id as the AdSlot code ID, and
 * always returns Success. Its MetaData is delegated with the same fixed version string as the
 * interstitial factory.
 */
package mobi.renreria.adapter.pangle.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object PangleRewardedInterstitialFactory :
    RewardedInterstitialFactory,
    MetaData by MetaData("3.5.0.5") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener,
    ): Result<RewardedInterstitial, String> {
        return Result.Success(PangleRewardedInterstitial(activity, id, listener))
    }
}

/*
 * Builds Smaato rewarded interstitial adapters, with MetaData delegated to an instance made from a
 * fixed string.
 */
package mobi.renreria.adapter.smaato.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

@Suppress("UNUSED")
object SmaatoRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("21.5.3") {
    /**
     * Always returns Success with a new adapter built from only the id, used as the ad space id,
     * and the listener.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> = Result.Success(SmaatoRewardedInterstitial(id, listener))
}

/*
 * Supplies AdColony rewarded interstitials to the SDK by wrapping the given id and listener in an
 * AdColonyRewardedInterstitial.
 */
package mobi.renreria.adapter.adcolony.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

/**
 * Always returns Success with a new AdColonyRewardedInterstitial.
 */
object AdColonyRewardedInterstitialFactory : MetaData by MetaData("4.4.1"), RewardedInterstitialFactory {
    /**
     * The activity and dynamicIds are not passed on, and no input, including an empty id, produces
     * the String error side of Result.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ) = Result.Success<RewardedInterstitial, String>(AdColonyRewardedInterstitial(id, listener))
}

/*
 * Creates Vungle rewarded interstitials for a placement id without any network work. Loading waits
 * for the ad's own load call.
 */
package mobi.renreria.adapter.vungle.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

internal object VungleRewardedInterstitialFactory : RewardedInterstitialFactory,
                                                    MetaData by MetaData("6.9.1") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // The id is used as the Vungle placement id. Creation cannot fail here, so Success is
        // always returned.
        return Result.Success(VungleRewardedInterstitial(id, listener))
    }
}

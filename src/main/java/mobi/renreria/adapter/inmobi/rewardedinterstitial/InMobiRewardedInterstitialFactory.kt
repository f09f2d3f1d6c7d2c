/*
 * Singleton factory that builds the rewarded InMobi adapter from a string placement id, with
 * metadata delegated to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.inmobi.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

public object InMobiRewardedInterstitialFactory :
    RewardedInterstitialFactory,
    MetaData by MetaData("9.0.9") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener,
    ): Result<RewardedInterstitial, String> {
        // Always returns Success: a non-numeric id such as "x1" falls back to placement 0, while
        // "42" maps to 42.
        return Result.Success(InMobiRewardedInterstitial(activity, id.toLongOrNull() ?: 0, listener))
    }
}

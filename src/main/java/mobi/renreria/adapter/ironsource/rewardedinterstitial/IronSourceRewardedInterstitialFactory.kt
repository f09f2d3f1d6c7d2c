/*
 * Supplies the ironSource adapter's rewarded interstitial factory, which wraps the given activity,
 * id and listener in a new IronSourceRewardedInterstitial.
 */
package mobi.renreria.adapter.ironsource.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

/**
 * MetaData is delegated to a single instance built from a fixed string literal.
 */
object IronSourceRewardedInterstitialFactory : RewardedInterstitialFactory,
    MetaData by MetaData("7.1.5.1") {

    /**
     * Always returns Success; each call builds a fresh object that registers with the manager as
     * it is constructed, and dynamicIds does not affect the result.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> = Result.Success(
        IronSourceRewardedInterstitial(
            activity = activity,
            instanceId = id,
            listener = listener
        )
    )
}

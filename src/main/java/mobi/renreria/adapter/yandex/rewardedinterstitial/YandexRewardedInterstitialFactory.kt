/*
 * Builds Yandex rewarded interstitial adapters and reports version "3.0.0" through MetaData
 * delegation. Each create call wraps a new YandexRewardedInterstitial with id as the Yandex block
 * id, ignores dynamicIds, and always returns Result.Success.
 */
package mobi.renreria.adapter.yandex.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

internal object YandexRewardedInterstitialFactory : RewardedInterstitialFactory, MetaData by MetaData(
    version = "3.0.0"
) {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> = Result.Success(YandexRewardedInterstitial(activity, id, listener))
}

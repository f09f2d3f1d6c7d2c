/*
 * Builds Yandex interstitial adapters and reports version "3.0.0" through MetaData delegation.
 * Each create call wraps a new YandexInterstitial with id as the Yandex block id, ignores
 * dynamicIds, and always returns Result.Success.
 */
package mobi.renreria.adapter.yandex.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object YandexInterstitialFactory : InterstitialFactory, MetaData by MetaData("3.0.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> = Result.Success(YandexInterstitial(activity, id, listener))
}

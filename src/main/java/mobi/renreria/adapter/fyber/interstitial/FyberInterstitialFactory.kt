/*
 * Builds FyberInterstitial instances for the host SDK, passing the activity, the id as ad spot id
 * and the listener through unchanged. create always returns Success; MetaData is delegated to a
 * MetaData built with a fixed string.
 */
package mobi.renreria.adapter.fyber.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object FyberInterstitialFactory: InterstitialFactory, MetaData by MetaData("7.8.2") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> = Result.Success(FyberInterstitial(activity, id, listener))
}

/*
 * Builds a PangleInterstitial for each request, using id as the AdSlot code ID, and always returns
 * Success. Its MetaData is delegated with a fixed version string.
 */
package mobi.renreria.adapter.pangle.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object PangleInterstitialFactory : InterstitialFactory, MetaData by MetaData("3.5.0.5") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener,
    ): Result<Interstitial, String> {
        return Result.Success(PangleInterstitial(activity, id, listener))
    }
}

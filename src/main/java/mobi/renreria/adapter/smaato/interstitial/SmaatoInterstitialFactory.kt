/*
 * Builds Smaato interstitial adapters, with MetaData delegated to an instance made from a fixed
 * string.
 */
package mobi.renreria.adapter.smaato.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

@Suppress("UNUSED")
object SmaatoInterstitialFactory : InterstitialFactory,
    MetaData by MetaData("21.5.3") {
    /**
     * Always returns Success with a new SmaatoInterstitial per call, using id as the ad space id.
     */
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> = Result.Success(SmaatoInterstitial(activity, id, listener))
}

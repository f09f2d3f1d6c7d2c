/*
 * Creates OguryInterstitial instances for the SDK's interstitial factory lookup, with the MetaData
 * members delegated to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.ogury.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object OguryInterstitialFactory :
    InterstitialFactory,
    MetaData by MetaData("5.0.7") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        // Creation always returns Success, and the id becomes the Ogury ad unit.
        return Result.Success(
            OguryInterstitial(
                activity = activity,
                adUnitId = id,
                listener = listener
            )
        )
    }
}

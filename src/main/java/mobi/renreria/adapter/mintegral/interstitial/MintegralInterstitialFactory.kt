/*
 * Builds a MintegralInterstitial, using the id argument as the unit id and reading the placement
 * id from dynamicIds. The activity and listener are passed through unchanged, and every call
 * returns Result.Success.
 */
package mobi.renreria.adapter.mintegral.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object MintegralInterstitialFactory : InterstitialFactory,
    MetaData by MetaData("15.4.61") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        return Result.Success(
            MintegralInterstitial(
                activity = activity,
                placementId = dynamicIds["placementId"].orEmpty(),
                unitId = id,
                listener = listener,
            )
        )
    }

}

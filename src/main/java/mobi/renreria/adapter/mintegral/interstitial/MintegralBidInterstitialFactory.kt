/*
 * Creates bid interstitials for the host SDK and reports adapter metadata through MetaData
 * delegation. create always returns Success: a null params map or a missing placementId entry
 * gives an empty placement ID.
 */
package mobi.renreria.adapter.mintegral.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object MintegralBidInterstitialFactory : BidInterstitialFactory,
    MetaData by MetaData("15.4.61") {
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        val placementId = (params?.get("placementId") ?: "")

        // adId is passed on as the handler's unit ID.
        val interstitial = MintegralBidInterstitial(
            activity,
            adm,
            adId,
            placementId,
            listener
        )

        return Result.Success(interstitial)
    }
}

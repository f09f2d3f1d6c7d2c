/*
 * Creates bid-based interstitials for the SDK and reports metadata through delegation to a
 * MetaData built from a fixed string.
 */
package mobi.renreria.adapter.fb.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object FBBidInterstitialFactory : BidInterstitialFactory,
    MetaData by MetaData("6.3.0") {

    /**
     * Never fails and always returns Success: adId becomes the placement id and adm the bid
     * payload, while bidId and params go unused.
     */
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        return Result.Success(
            FBBidInterstitial(
                activity,
                adId,
                adm,
                listener
            )
        )
    }
}

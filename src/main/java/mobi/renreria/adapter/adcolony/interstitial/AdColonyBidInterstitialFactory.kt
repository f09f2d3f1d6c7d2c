/*
 * Creates the interstitial for a bid response. The ad id becomes the AdColony zone id, and the adm
 * string is passed on so the load request carries it as an option. Creation always returns
 * Success.
 */
package mobi.renreria.adapter.adcolony.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object AdColonyBidInterstitialFactory : BidInterstitialFactory, MetaData by MetaData("4.4.1") {
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener,
    ): Result<Interstitial, String> {
        return Result.Success(AdColonyInterstitial(adId, listener, adm))
    }
}

/*
 * Builds bidding interstitials through VungleInterstitialFactory, using adId as the Vungle
 * placement id and an empty dynamic id map, while reporting the same 6.9.1 metadata.
 */
package mobi.renreria.adapter.vungle.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object VungleBidInterstitialFactory : BidInterstitialFactory, MetaData by MetaData("6.9.1") {
    /**
     * The result is always Success, because the delegated factory wraps a new VungleInterstitial
     * without any check.
     */
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener
    ): Result<Interstitial, String> = VungleInterstitialFactory.create(
        activity = activity,
        id = adId,
        dynamicIds = emptyMap(),
        listener = listener
    )
}

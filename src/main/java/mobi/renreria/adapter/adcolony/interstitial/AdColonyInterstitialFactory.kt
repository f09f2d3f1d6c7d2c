/*
 * Creates a plain, non-bid interstitial. The id becomes the AdColony zone id and no adm is given,
 * so load requests the zone without ad options. Creation always returns Success.
 */
package mobi.renreria.adapter.adcolony.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object AdColonyInterstitialFactory : InterstitialFactory, MetaData by MetaData("4.4.1") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener,
    ): Result<Interstitial, String> {
        return Result.Success(AdColonyInterstitial(id, listener))
    }
}

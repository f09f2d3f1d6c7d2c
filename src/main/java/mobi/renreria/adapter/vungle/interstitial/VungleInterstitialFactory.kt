/*
 * Creates interstitials for a placement id without validation, always wrapping a new
 * VungleInterstitial in Success; metadata reports version 6.9.1 through delegation.
 */
package mobi.renreria.adapter.vungle.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object VungleInterstitialFactory : InterstitialFactory, MetaData by MetaData("6.9.1") {
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> = Result.Success(VungleInterstitial(id, listener))
}

/*
 * Creates a TapjoyInterstitial from the placement id and listener and always returns success; the
 * activity and dynamicIds are not used. MetaData is delegated to an instance built from a fixed
 * version string.
 */
package mobi.renreria.adapter.tapjoy.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object TapjoyInterstitialFactory : InterstitialFactory, MetaData by MetaData("12.8.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener,
    ): Result<Interstitial, String> = Result.Success(TapjoyInterstitial(id, listener))
}

/*
 * Creates AdMob interstitials for the SDK: create builds an AdMobInterstitial from the activity,
 * id and listener and always returns it as Success, so the String error case never arises, and
 * dynamicIds is not used.
 */
package mobi.renreria.adapter.admob.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object AdMobInterstitialFactory : MetaData by MetaData("19.3.0"), InterstitialFactory {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> =
        Result.Success(AdMobInterstitial(activity, id, listener))
}

/*
 * Builds UnityAdsInterstitial objects for the SDK and reports "3.6.0" through MetaData delegation.
 */
package mobi.renreria.adapter.unityads.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object UnityAdsInterstitialFactory : InterstitialFactory, MetaData by MetaData("3.6.0") {

    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        // There is no failure path here: the result is always Success, and whether registration
        // worked shows later through isAdLoadOperationAvailable.
        return Result.Success(UnityAdsInterstitial(activity, id, listener))
    }

}

/*
 * Adapts one Ogury interstitial to the SDK's Interstitial contract and forwards Ogury listener
 * events to the InterstitialListener. Load readiness comes from AlwaysReadyToLoadAd by delegation.
 * The caller runs load(), waits for onLoad, then calls show(), and hide is reported when Ogury
 * reports the ad closed. Each method can log its own name under TAG when
 * OguryInitializer.ENABLE_LOGS is true.
 */
package mobi.renreria.adapter.ogury.interstitial

import android.app.Activity
import android.util.Log
import com.ogury.core.OguryError
import com.ogury.ed.OguryInterstitialAd
import com.ogury.ed.OguryInterstitialAdListener
import mobi.renreria.adapter.ogury.core.OguryInitializer
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class OguryInterstitial(
    activity: Activity,
    adUnitId: String,
    private val listener: InterstitialListener
) : Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    OguryInterstitialAdListener {

    val ENABLE_LOGS = OguryInitializer.ENABLE_LOGS

    /**
     * This is the class's simple name, "OguryInterstitial".
     */
    val TAG: String? = OguryInterstitial::class.simpleName

    private val interstitial = OguryInterstitialAd(activity, adUnitId).apply {
        listener = this@OguryInterstitial
    }

    override fun destroy() {
        // The anonymous object's enclosing method gives the name of the running method, here
        // "destroy", so each log line names its caller.
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // Only the listener is detached, so after destroy no Ogury events reach the SDK listener.
        interstitial.listener = null
    }

    override fun load() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // If an ad is already loaded, onLoad is reported at once without a new request. Otherwise
        // the result arrives later through onAdLoaded or onAdError.
        if (interstitial.isLoaded) {
            listener.onLoad()
        } else {
            interstitial.load()
        }
    }

    override fun onAdClicked() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onClick()
    }

    override fun onAdClosed() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onHide()
    }

    override fun onAdDisplayed() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // As with the banner, one display produces onShow followed by onImpression.
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdError(error: OguryError?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // The OguryError, which may be null, is not passed on, and every error becomes a bare
        // onError.
        listener.onError()
    }

    override fun onAdLoaded() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        listener.onLoad()
    }

    override fun show() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        interstitial.show()
    }
}

/*
 * Bridges one InMobi interstitial to the SDK's Interstitial contract. The class owns a single
 * InMobi ad object that uses the class itself as its event listener. Load and show go straight to
 * that object, and InMobi's callbacks come back through the overrides below. Each override runs
 * the base handler and then calls the supplied InterstitialListener. Failures of fetch, load,
 * display and payload creation all become onError, and destroy swaps in an empty listener, which
 * cuts that callback path.
 */
package mobi.renreria.adapter.inmobi.interstitial

import android.app.Activity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.listeners.InterstitialAdEventListener
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class InMobiInterstitial(
    activity: Activity,
    adId: Long,
    private val listener: InterstitialListener,
) : InterstitialAdEventListener(),
    Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd {
    /**
     * Handing over this as the listener means callbacks reach the overrides below from the moment
     * the ad object exists, with no separate registration step before load.
     */
    private val ad = com.inmobi.ads.InMobiInterstitial(activity, adId, this)

    override fun destroy() {
        // Replace this adapter with an empty listener so no further callbacks reach it
        ad.setListener(object : InterstitialAdEventListener() {})
    }

    override fun load() {
        ad.load()
    }

    override fun onAdDismissed(interstitial: com.inmobi.ads.InMobiInterstitial) {
        super.onAdDismissed(interstitial)
        listener.onHide()
    }

    override fun onAdDisplayFailed(interstitial: com.inmobi.ads.InMobiInterstitial) {
        super.onAdDisplayFailed(interstitial)
        listener.onError()
    }

    override fun onAdDisplayed(
        interstitial: com.inmobi.ads.InMobiInterstitial,
        adMetaInfo: AdMetaInfo,
    ) {
        super.onAdDisplayed(interstitial, adMetaInfo)
        // One displayed event yields two listener calls, onShow then onImpression, so an
        // impression is counted as soon as the ad appears.
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdFetchFailed(
        interstitial: com.inmobi.ads.InMobiInterstitial,
        status: InMobiAdRequestStatus,
    ) {
        super.onAdFetchFailed(interstitial, status)
        // The status is dropped, so the listener cannot tell a fetch failure apart from a load,
        // display or payload failure.
        listener.onError()
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(status)
        listener.onError()
    }

    override fun show() {
        ad.show()
    }

    override fun onAdClicked(
        interstitial: com.inmobi.ads.InMobiInterstitial,
        params: Map<Any, Any>?,
    ) {
        super.onAdClicked(interstitial, params)
        listener.onClick()
    }

    override fun onAdLoadFailed(
        interstitial: com.inmobi.ads.InMobiInterstitial,
        status: InMobiAdRequestStatus,
    ) {
        super.onAdLoadFailed(interstitial, status)
        listener.onError()
    }

    override fun onAdLoadSucceeded(
        interstitial: com.inmobi.ads.InMobiInterstitial,
        adMetaInfo: AdMetaInfo,
    ) {
        super.onAdLoadSucceeded(interstitial, adMetaInfo)
        listener.onLoad()
    }
}

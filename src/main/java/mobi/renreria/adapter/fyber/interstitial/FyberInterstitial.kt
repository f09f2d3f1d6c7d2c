/*
 * Adapts an Inneractive ad spot and fullscreen unit controller to the host Interstitial interface.
 * load reports a ready spot at once or requests one. show displays the ad over the activity, and
 * the display callbacks become the InterstitialListener's show, impression, click, hide and error
 * calls. Load availability is delegated to AlwaysReadyToLoadAd.
 */
package mobi.renreria.adapter.fyber.interstitial

import android.app.Activity

import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class FyberInterstitial(
    private val activity: Activity,
    private val adSpotId: String,
    private val listener: InterstitialListener
) :
    Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    InneractiveAdSpot.RequestListener,
    InneractiveFullscreenAdEventsListener {

    private val controller: InneractiveFullscreenUnitController
    private val ad: InneractiveAdSpot
    /**
     * Both listeners are registered before any load, so neither a request result nor a display
     * event is missed.
     */
    init {
        controller = InneractiveFullscreenUnitController()
        controller.setEventsListener(this)
        ad = InneractiveAdSpotManager.get().createSpot()
        ad.addUnitController(controller)
        ad.setRequestListener(this)
    }

    override fun destroy() {
        ad.destroy()
    }

    override fun load() {
        // A spot that already holds an ad is reported as loaded without issuing another request.
        if (ad.isReady){
            listener.onLoad()
        } else {
            ad.requestAd(InneractiveAdRequest(adSpotId))
        }
    }

    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        listener.onLoad()
    }

    override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, errorCode: InneractiveErrorCode?) {
        listener.onError()
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
        // Fyber has no separate shown callback: the impression is the show
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        listener.onClick()
    }

    override fun onAdDismissed(spot: InneractiveAdSpot?) {
        listener.onHide()
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {

    }

    /**
     * Display errors and failed requests both end in onError, so the listener cannot tell them
     * apart.
     */
    override fun onAdEnteredErrorState(spot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError?) {
        listener.onError()
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {

    }

    override fun show() {
        // The ad opens over the activity passed at construction, not one supplied at show time.
        controller.show(activity)
    }
}

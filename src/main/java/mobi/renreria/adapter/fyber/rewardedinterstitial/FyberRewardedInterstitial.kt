/*
 * Wraps one Inneractive full-screen ad spot as a rewarded interstitial and turns the SDK's
 * callbacks into events on the adapter listener. Each instance owns one spot and one fullscreen
 * unit controller. The spot runs the requests and reports whether they succeeded through the
 * request listener. The controller shows the ad and reports display, click, dismiss and reward
 * events. Callers load first, then show on the stored activity, then destroy, which releases the
 * spot.
 */
package mobi.renreria.adapter.fyber.rewardedinterstitial

import android.app.Activity

import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class FyberRewardedInterstitial(
    private val activity: Activity,
    private val adSpotId: String,
    private val listener: RewardedInterstitialListener,
) : RewardedInterstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    InneractiveAdSpot.RequestListener,
    InneractiveFullscreenAdEventsListener,
    InneractiveFullScreenAdRewardedListener {

    private val controller = InneractiveFullscreenUnitController()
    /**
     * The controller is attached to the spot before any request, so a fetched ad can be shown
     * through it; this instance receives the request outcome.
     */
    private val ad: InneractiveAdSpot = InneractiveAdSpotManager.get().run {
        createSpot().apply {
            addUnitController(controller)
            setRequestListener(this@FyberRewardedInterstitial)
        }
    }

    override fun destroy() {
        ad.destroy()
    }

    override fun load() {
        // An ad that is already fetched is reported as loaded at once, with no second request.
        if (ad.isReady) {
            listener.onLoad()
        } else {
            ad.requestAd(InneractiveAdRequest(adSpotId))
        }
    }

    /**
     * This runs after the property initializers above, so controller is already built when the
     * event and reward listeners are attached.
     */
    init {
        controller.apply {
            setEventsListener(this@FyberRewardedInterstitial)
            setRewardedListener(this@FyberRewardedInterstitial)
        }
    }

    override fun onAdClicked(ad: InneractiveAdSpot?) {
        listener.onClick()
    }

    override fun onAdDismissed(ad: InneractiveAdSpot?) {
        listener.onHide()
    }

    override fun onAdEnteredErrorState(
        ad: InneractiveAdSpot?,
        error: InneractiveUnitController.AdDisplayError?,
    ) {
        // Display errors and failed requests both become onError with no detail; the SDK's error
        // values are dropped.
        listener.onError()
    }

    override fun onAdImpression(ad: InneractiveAdSpot?) {
        // Fyber has no separate shown callback: the impression is the show
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdRewarded(ad: InneractiveAdSpot?) {
        listener.onEligibleForReward()
    }

    /**
     * Browser and external-app transitions are not forwarded to the listener.
     */
    override fun onAdWillCloseInternalBrowser(ad: InneractiveAdSpot?) {
    }

    override fun onAdWillOpenExternalApp(ad: InneractiveAdSpot?) {
    }

    override fun onInneractiveFailedAdRequest(
        ad: InneractiveAdSpot?,
        errorCode: InneractiveErrorCode?,
    ) {
        listener.onError()
    }

    override fun onInneractiveSuccessfulAdRequest(ad: InneractiveAdSpot?) {
        listener.onLoad()
    }

    override fun show() {
        controller.show(activity)
    }
}

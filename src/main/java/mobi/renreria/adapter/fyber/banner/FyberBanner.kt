/*
 * Adapts an Inneractive ad spot and view unit controller to the host Banner interface, forwarding
 * request and view events to the BannerListener. load reports a spot that is already ready, or
 * else sends a request. A successful request takes a view group from BannerContainer, binds the
 * controller to it and reports load, then show. destroy detaches the request listener, destroys
 * the spot and returns any acquired group.
 */
package mobi.renreria.adapter.fyber.banner

import android.view.ViewGroup

import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class FyberBanner(
    private val container: BannerContainer,
    private val adSpotId: String,
    private val listener: BannerListener
) : Banner, InneractiveAdSpot.RequestListener, InneractiveAdViewEventsListener {

    /**
     * Holds the group acquired on a successful request so that destroy can release it; it is null
     * before any success and after destroy.
     */
    private var viewGroup: ViewGroup? = null

    private val controller: InneractiveAdViewUnitController
    private val banner: InneractiveAdSpot
    /**
     * The controller is attached to the spot and both listeners are set before load can run,
     * because request results and display events reach this object only through these callbacks.
     */
    init {
        controller = InneractiveAdViewUnitController()
        controller.setEventsListener(this)
        banner = InneractiveAdSpotManager.get().createSpot()
        banner.addUnitController(controller)
        banner.setRequestListener(this)
    }

    override fun load() {
        if (banner.isReady){
            listener.onLoad()
        } else {
            banner.requestAd(InneractiveAdRequest(adSpotId))
        }
    }

    override fun destroy() {
        // Detaching the request listener first stops a later request result from calling back into
        // this object once it is torn down.
        banner.setRequestListener(null)
        banner.destroy()
        viewGroup?.let { container.releaseBannerContainer(it) }
        viewGroup = null
    }

    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        listener.onLoad()

        // A container is taken only once an ad is available, and it is stored so destroy can hand
        // it back.
        val group = container.acquireBannerContainer()
        viewGroup = group
        controller.bindView(group)
        listener.onShow()
    }

    override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot?, errorCode: InneractiveErrorCode?) {
        listener.onError()
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
        listener.onImpression()
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        listener.onClick()
    }

    override fun onAdExpanded(spot: InneractiveAdSpot?) {

    }

    override fun onAdResized(spot: InneractiveAdSpot?) {

    }

    override fun onAdCollapsed(spot: InneractiveAdSpot?) {

    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {

    }

    /**
     * Display errors end in the same onError as failed requests, so the listener cannot tell them
     * apart.
     */
    override fun onAdEnteredErrorState(spot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError?) {
        listener.onError()
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {

    }

}

/*
 * Wraps one Vungle placement as an Interstitial and acts as its own load and play callback,
 * turning Vungle events into InterstitialListener calls. load and show hand the placement id to
 * the SDK with this object as the callback. destroy drops the listener, so later SDK callbacks
 * become no-ops. Loading is always reported as available.
 */
package mobi.renreria.adapter.vungle.interstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

class VungleInterstitial(
    private val placementId: String,
    listener: InterstitialListener
) : Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, LoadAdCallback, PlayAdCallback {

    /**
     * Nullable so destroy can detach it; every callback reads it through a safe call.
     */
    private var _listener: InterstitialListener? = listener

    override fun load() {
        Vungle.loadAd(placementId, this)
    }

    override fun show() {
        Vungle.playAd(placementId, null, this)
    }

    override fun destroy() {
        _listener = null
    }

    /**
     * A start of playback is reported as both a show and an impression.
     */
    override fun onAdStart(id: String?) {
        _listener?.onShow()
        _listener?.onImpression()
    }

    override fun onAdEnd(id: String?) {
        // Do nothing
    }

    /**
     * completed picks complete over skip, and onHide fires after either one.
     */
    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {
        if (completed) {
            _listener?.onComplete()
        } else {
            _listener?.onSkip()
        }
        _listener?.onHide()
    }

    override fun onAdClick(id: String?) {
        _listener?.onClick()
    }

    override fun onAdRewarded(id: String?) {
        // Do nothing
    }

    override fun onAdLeftApplication(id: String?) {
        // Do nothing
    }

    override fun onAdViewed(id: String?) {
        // Do nothing
    }

    /**
     * One override serves both LoadAdCallback and PlayAdCallback, so load and play failures both
     * arrive here.
     */
    override fun onError(id: String?, exception: VungleException?) {
        _listener?.onError()
    }

    override fun onAdLoad(id: String?) {
        _listener?.onLoad()
    }
}

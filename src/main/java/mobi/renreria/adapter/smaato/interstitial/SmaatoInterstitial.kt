/*
 * Adapts Smaato's interstitial API to the SDK's Interstitial: load asks Smaato to fetch an ad for
 * the ad space with this object as event listener, the loaded ad is kept for show, and each Smaato
 * event is relayed to the InterstitialListener. Load failures, display errors and TTL expiry all
 * map to onError. destroy drops both the ad and the listener, after which callbacks do nothing.
 */
package mobi.renreria.adapter.smaato.interstitial

import android.app.Activity
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.interstitial.InterstitialError
import com.smaato.sdk.interstitial.InterstitialRequestError
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

@Suppress("UNUSED")
class SmaatoInterstitial(
    private val activity: Activity,
    private val adSpaceId: String,
    listener: InterstitialListener
) : Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    EventListener {
    /**
     * Null until onAdLoaded; show does nothing while it is null, so show must follow a successful
     * load.
     */
    private var ad: InterstitialAd? = null
    /**
     * Nullable copy of the constructor listener so destroy can cut it off; every callback goes
     * through a safe call.
     */
    private var _listener: InterstitialListener? = listener
    override fun destroy() {
        ad = null
        _listener = null
    }

    override fun load() {
        com.smaato.sdk.interstitial.Interstitial.loadAd(adSpaceId, this)
    }

    override fun onAdClicked(interstitialAd: InterstitialAd) {
        _listener?.onClick()
    }

    override fun onAdClosed(interstitialAd: InterstitialAd) {
        _listener?.onHide()
    }

    override fun onAdError(
        interstitialAd: InterstitialAd,
        interstitialError: InterstitialError
    ) {
        _listener?.onError()
    }

    override fun onAdFailedToLoad(interstitialRequestError: InterstitialRequestError) {
        _listener?.onError()
    }

    override fun onAdImpression(interstitialAd: InterstitialAd) {
        _listener?.onImpression()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        this.ad = ad
        _listener?.onLoad()
    }

    override fun onAdOpened(interstitialAd: InterstitialAd) {
        _listener?.onShow()
    }

    override fun onAdTTLExpired(interstitialAd: InterstitialAd) {
        _listener?.onError()
    }

    override fun show() {
        ad?.showAd(activity)
    }
}

package mobi.renreria.adapter.mytarget.interstitial

import android.app.Activity

import com.my.target.ads.InterstitialAd

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

/**
 *
 * It's class for loading interstitial ad My.Target sdk.
 *
 * @param [activity] Activity.
 * @param [listener] Ad event handler.
 * @param [slotId] Ad slot identification number.
 * @param [bidId] Bid ID.
 * @see [InterstitialAd.InterstitialAdListener]
 *
 **/
internal class MyTargetInterstitial(
    activity: Activity,
    slotId: Int,
    private val bidId: String?,
    private val listener: InterstitialListener,
) : Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, InterstitialAd.InterstitialAdListener {

    private val ad: InterstitialAd
    /**
     * Set only by onVideoCompleted; onDismiss reports a skip while it is still false.
     */
    private var isComplete = false

    /**
     *
     * Initialize class members.
     *
     **/
    init {
        ad = InterstitialAd(slotId, activity)
        // This instance is the network listener. Registering it in init puts it in place before
        // any load() call, so onLoad and onNoAd are routed here.
        ad.setListener(this)
    }

    /**
     *
     * Destroy My.Target - interstitial.
     *
     **/
    override fun destroy() {
        ad.destroy()
    }

    /**
     *
     * Load My.Target - interstitial.
     *
     **/
    override fun load() {
        // A non-null bid ID is loaded through loadFromBid. Because also() returns the ID itself,
        // the elvis branch ad.load() runs only when bidId is null.
        this.bidId?.also(ad::loadFromBid) ?: ad.load()
    }

    /**
     *
     * Show interstitial.
     *
     **/
    override fun show() {
        ad.show()
    }

    /**
     *
     * Callback about clicked ad.
     *
     * @param [interstitialAd] Ad instance.
     * @return [Unit]
     *
     **/
    override fun onClick(interstitialAd: InterstitialAd) {
        listener.onClick()
    }

    /**
     *
     * Callback about closed by user ad.
     *
     * @param [interstitialAd] Ad instance.
     * @return [Unit]
     *
     **/
    override fun onDismiss(interstitialAd: InterstitialAd) {
        // A dismissal without a completed video counts as a skip, sent before onHide.
        if (!this.isComplete) {
            this.listener.onSkip()
        }
        this.listener.onHide()
    }

    /**
     *
     * Callback about shown ad.
     *
     * @param [interstitialAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onDisplay(interstitialAd: InterstitialAd) {
        // Display is reported as both show and impression, in that order.
        this.listener.onShow()
        this.listener.onImpression()
    }

    /**
     *
     * Callback about loaded ad.
     *
     * @param [interstitialAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onLoad(interstitialAd: InterstitialAd) {
        this.listener.onLoad()
    }

    /**
     *
     * Callback about failed request ad.
     *
     * @param [interstitialAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onNoAd(reason: String, interstitialAd: InterstitialAd) {
        this.listener.onError()
    }

    /**
     *
     * Callback about fully viewed video.
     *
     * @param [interstitialAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onVideoCompleted(interstitialAd: InterstitialAd) {
        this.isComplete = true
        this.listener.onComplete()
    }

}

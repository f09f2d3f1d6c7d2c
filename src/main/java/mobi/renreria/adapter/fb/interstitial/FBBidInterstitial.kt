/*
 * Adapts a com.facebook.ads InterstitialAd that is filled from a bid payload to the SDK's
 * Interstitial contract. The class registers itself as the ad's listener when loading, and turns
 * each SDK callback it receives into the matching InterstitialListener event; show and destroy
 * pass straight to the wrapped ad.
 */
package mobi.renreria.adapter.fb.interstitial

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class FBBidInterstitial(
    activity: Activity,
    placementId: String,
    private val adm: String,
    private val listener: InterstitialListener
) : Interstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    InterstitialAdListener {

    /**
     * Built eagerly from the constructor's activity and placement id; load, show and destroy all
     * act on this one instance.
     */
    private val interstitialAd = InterstitialAd(activity, placementId)

    override fun destroy() {
        interstitialAd.destroy()
    }

    /**
     * Attaching adm makes the load use that bid payload, and withAdListener(this) is what routes
     * the callbacks below to this object.
     */
    override fun load() {
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withBid(adm)
                .withAdListener(this)
                .build()
        )
    }

    override fun onAdClicked(ad: Ad?) {
        listener.onClick()
    }

    override fun onAdLoaded(ad: Ad?) {
        listener.onLoad()
    }

    /**
     * The Ad and AdError details are dropped, so the listener only learns that loading or showing
     * failed.
     */
    override fun onError(ad: Ad?, adError: AdError?) {
        listener.onError()
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        listener.onHide()
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        listener.onShow()
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener.onImpression()
    }

    override fun show() {
        interstitialAd.show()
    }

}

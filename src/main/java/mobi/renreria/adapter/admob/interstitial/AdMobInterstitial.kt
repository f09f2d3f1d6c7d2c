/*
 * Adapts an AdMob InterstitialAd to the SDK's Interstitial, acting as the ad's AdListener so AdMob
 * callbacks become InterstitialListener events, and reports itself always ready to load. load
 * requests an ad, and the result is reported through onLoad or onError. show displays the ad.
 * Opening it reports show and impression together, a click reports onClick and closing reports
 * onHide.
 */
package mobi.renreria.adapter.admob.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class AdMobInterstitial(
    activity: Activity,
    adUnitId: String,
    private val listener: InterstitialListener
) : AdListener(), Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd {

    private val ad = InterstitialAd(activity).apply {
        this.adUnitId = adUnitId
        this.adListener = this@AdMobInterstitial
    }

    override fun load() {
        ad.loadAd(AdRequest.Builder().build())
    }

    override fun show() {
        ad.show()
    }

    override fun destroy() {
        // Only the listener is detached, so after this call AdMob callbacks for this ad no longer
        // reach the InterstitialListener.
        ad.adListener = null
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener.onLoad()
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        listener.onError()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        listener.onClick()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener.onHide()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }
}

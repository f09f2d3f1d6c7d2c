/*
 * Adapts an AdMob AdView to the SDK's Banner, acting as the view's own AdListener so AdMob
 * callbacks become BannerListener events. load requests a standard-size banner. A successful load
 * adds the view to the container and reports load, show and impression at once. destroy detaches
 * the listener, destroys the view and removes it from the container.
 */
package mobi.renreria.adapter.admob.banner

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class AdMobBanner(
    activity: Activity,
    private val container: BannerContainer,
    adUnitId: String,
    private val listener: BannerListener
) : AdListener(), Banner {

    private val adView = AdView(activity).apply {
        this.adUnitId = adUnitId
        this.adSize = AdSize.BANNER
        this.adListener = this@AdMobBanner
    }

    override fun load() {
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun destroy() {
        // Cleared first so that a callback arriving after destroy cannot reach the listener or add
        // the view back to the container.
        adView.adListener = null
        adView.destroy()
        container.onRemove(adView)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener.onLoad()
        container.onAdd(adView)
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        listener.onError()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        listener.onClick()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }
}

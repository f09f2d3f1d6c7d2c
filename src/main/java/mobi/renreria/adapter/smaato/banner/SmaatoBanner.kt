/*
 * Adapts a Smaato BannerView to the SDK's Banner: load requests a 320x50 ad for the ad space id,
 * and view callbacks are relayed to the BannerListener. The view joins the container only after an
 * ad loads, and leaves it on destroy.
 */
package mobi.renreria.adapter.smaato.banner

import android.app.Activity
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.banner.widget.BannerView
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

@Suppress("UNUSED")
class SmaatoBanner(
    activity: Activity,
    private val container: BannerContainer,
    private val adSpaceId: String,
    private val listener: BannerListener
) : Banner, BannerView.EventListener {

    /**
     * Built in the constructor with this object as its listener, so callbacks arrive from the
     * first load on.
     */
    private val banner = BannerView(activity).apply {
        setEventListener(this@SmaatoBanner)
    }

    override fun destroy() {
        // The listener is detached before the view is destroyed, so no late callback reaches this
        // object.
        banner.setEventListener(null)
        banner.destroy()
        container.onRemove(banner)
    }

    override fun load() {
        banner.loadAd(adSpaceId, BannerAdSize.XX_LARGE_320x50)
    }

    override fun onAdClicked(bannerView: BannerView) {
        listener.onClick()
    }

    override fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError) {
        listener.onError()
    }

    override fun onAdImpression(bannerView: BannerView) {
        listener.onImpression()
    }

    /**
     * Show is reported right after the view is added, since this class has no separate show step.
     */
    override fun onAdLoaded(bannerView: BannerView) {
        listener.onLoad()
        container.onAdd(banner)
        listener.onShow()
    }

    override fun onAdTTLExpired(bannerView: BannerView) {
        listener.onError()
    }
}

/*
 * Adapts one Ogury banner view to the SDK's Banner contract by creating a fixed 320x50 view and
 * relaying the Ogury callbacks to the BannerListener. After load(), the view is handed to the
 * container only when Ogury reports it loaded, and destroy() later takes it out again. The three
 * Ogury failure callbacks all become onError, while the available and closed callbacks are
 * ignored.
 */
package mobi.renreria.adapter.ogury.banner

import android.app.Activity
import com.ogury.ed.OguryBannerAdSize
import com.ogury.ed.OguryBannerAdView
import com.ogury.ed.OguryBannerCallback
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class OguryBanner(
    activity: Activity,
    private val container: BannerContainer,
    adUnitId: String,
    private val listener: BannerListener
) : Banner, OguryBannerCallback {

    /**
     * The view is built when the object is constructed, and this object is set as its callback
     * before any load can start.
     */
    private val banner = OguryBannerAdView(activity).apply {
        callback = this@OguryBanner
        adUnit = adUnitId
        adSize = OguryBannerAdSize.SMALL_BANNER_320x50
    }

    override fun destroy() {
        // The callback is cleared before the view is destroyed, so Ogury events raised during or
        // after teardown no longer reach the listener or the container.
        banner.callback = null
        banner.destroy()
        container.onRemove(banner)
    }

    override fun load() {
        banner.loadAd()
    }

    override fun onAdAvailable() = Unit

    override fun onAdClicked() {
        listener.onClick()
    }

    override fun onAdClosed() = Unit

    override fun onAdDisplayed() {
        // A display is reported as both a show and an impression, in that order.
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdError(errorCode: Int) {
        listener.onError()
    }

    override fun onAdLoaded() {
        listener.onLoad()
        // The listener hears of the load before the view is added to the container, and a view
        // that never loads is never added.
        container.onAdd(banner)
    }

    override fun onAdNotAvailable() {
        listener.onError()
    }

    override fun onAdNotLoaded() {
        listener.onError()
    }
}

/*
 * Shows a Yandex 320x50 banner inside the SDK's banner container. The AdView is built with this
 * object as its event listener, and load requests an ad. On success the view is added to the
 * container, and show and impression are reported at once. destroy detaches the listener and
 * removes the view.
 */
package mobi.renreria.adapter.yandex.banner

import android.app.Activity

import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class YandexBanner(
    activity: Activity,
    private val container: BannerContainer,
    blockId: String,
    private val listener: BannerListener
) : Banner, AdEventListener {

    private val ad = AdView(activity).apply {
        this.blockId = blockId
        setAdSize(AdSize.BANNER_320x50)
        adEventListener = this@YandexBanner
    }

    override fun destroy() {
        // The listener is cleared first so that no Yandex callback reaches it while the view is
        // torn down.
        ad.adEventListener = null
        ad.destroy()
        container.onRemove(ad)
    }

    override fun load() {
        ad.loadAd(AdRequest.builder().build())
    }

    override fun onAdClosed() = Unit

    override fun onAdFailedToLoad(error: AdRequestError) {
        listener.onError()
    }

    // Leaving the application is reported as a click
    override fun onAdLeftApplication() {
        listener.onClick()
    }

    override fun onAdLoaded() {
        listener.onLoad()
        container.onAdd(ad)
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdOpened() = Unit


}

/*
 * Wraps one fixed-height Audience Network banner view for the host SDK. load starts a placement
 * request with this object as the SDK listener, and the SDK callbacks are relayed to the
 * BannerListener. A successful load attaches the view to the container. destroy releases the view
 * and removes it, and load or error callbacks that arrive later are ignored.
 */
package mobi.renreria.adapter.fb.banner

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class FBBanner(
    activity: Activity,
    private val container: BannerContainer,
    placementId: String,
    private val listener: BannerListener
) : Banner, AdListener {

    private var isDestroyed: Boolean = false
    private val adView = AdView(activity, placementId, AdSize.BANNER_HEIGHT_50)

    override fun destroy() {
        isDestroyed = true
        adView.destroy()
        container.onRemove(adView)
    }

    override fun load() {
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(this).build())
    }

    override fun onAdClicked(ad: Ad?) {
        listener.onClick()
    }

    override fun onAdLoaded(ad: Ad?) {
        // A load that finishes after destroy is dropped, so the removed view is not added to the
        // container again.
        if (isDestroyed) return

        listener.onLoad()
        container.onAdd(adView)
        listener.onShow()
    }

    override fun onError(ad: Ad?, error: AdError?) {
        if (isDestroyed) return

        listener.onError()
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener.onImpression()
    }
}

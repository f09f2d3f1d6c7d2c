/*
 * Bidding variant of the Audience Network banner adapter. It loads a fixed-height banner view for
 * a placement using the markup from a bid and relays the SDK callbacks to the BannerListener. It
 * attaches the view to the container on load and removes it on destroy.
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

class FBBidBanner(
    activity: Activity,
    private val container: BannerContainer,
    placementId: String,
    private val adm: String,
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
        // The bid markup goes in through withBid, and this object is set as the SDK listener.
        adView.loadAd(adView.buildLoadAdConfig().withBid(adm).withAdListener(this).build())
    }

    override fun onAdClicked(ad: Ad?) {
        listener.onClick()
    }

    override fun onAdLoaded(ad: Ad?) {
        // A load that finishes after destroy is dropped, so the removed view is not attached
        // again.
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

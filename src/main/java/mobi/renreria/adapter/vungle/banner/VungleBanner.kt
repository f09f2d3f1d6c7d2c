/*
 * Shows a Vungle banner placement inside a BannerContainer. load either asks Vungle to fetch a
 * banner, whose onAdLoad callback comes back here, or builds the view at once through
 * updateBanner. updateBanner swaps out any held banner, reports onLoad and adds the new view to
 * the container. destroy clears the listener, so a late onAdLoad is dropped and other events reach
 * nobody.
 */
package mobi.renreria.adapter.vungle.banner

import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class VungleBanner(
    private val container: BannerContainer,
    private val placementId: String,
    listener: BannerListener
) : Banner, LoadAdCallback, PlayAdCallback {

    /**
     * The view now in the container; null before the first success and after destroy.
     */
    private var banner: com.vungle.warren.VungleBanner? = null
    /**
     * Nullable copy of the listener so destroy can cut off every later callback.
     */
    private var _listener: BannerListener? = listener
    private val adSize = AdConfig.AdSize.BANNER

    private fun updateBanner() {
        // A banner already held is destroyed and taken out of the container before it is replaced
        banner?.let {
            it.destroyAd()
            container.onRemove(it)
        }
        // If getBanner returns null, the old view is already gone and the field becomes null, with
        // no listener call.
        val newBanner = Banners.getBanner(placementId, adSize, this)
        if (newBanner != null) {
            _listener?.onLoad()
            container.onAdd(newBanner)
        }
        banner = newBanner
    }

    override fun load() {
        // With no banner held and canPlayAd false, a banner is requested with loadBanner.
        // Otherwise updateBanner runs at once.
        if (banner == null && !Banners.canPlayAd(
                placementId,
                adSize
            )
        ) {
            // Passes this as the load callback; the outcome arrives through onAdLoad or onError.
            Banners.loadBanner(placementId, adSize, this)
        } else
            updateBanner()
    }

    override fun destroy() {
        _listener = null
        val heldBanner = banner
        if (heldBanner != null) {
            heldBanner.destroyAd()
            container.onRemove(heldBanner)
        }
        banner = null
    }

    override fun onAdLoad(id: String?) {
        // Keeps a load that finishes after destroy from putting a new banner into the container.
        _listener ?: return
        updateBanner()
    }

    override fun onError(id: String?, exception: VungleException?) {
        // One override serves the error callback of both Vungle callback interfaces, covering load
        // and play failures.
        _listener?.onError()
    }

    override fun onAdStart(id: String?) {
        _listener?.onShow()
        _listener?.onImpression()
    }

    override fun onAdClick(id: String?) {
        _listener?.onClick()
    }

    /**
     * End, reward, view and leave-application events are not passed to the listener.
     */
    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {

    }

    override fun onAdEnd(id: String?) {

    }

    override fun onAdRewarded(id: String?) {

    }

    override fun onAdViewed(id: String?) {

    }

    override fun onAdLeftApplication(id: String?) {

    }

}

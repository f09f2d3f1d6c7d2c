/*
 * Adapts an AdColony banner view to the SDK's Banner interface, with this object acting as
 * AdColony's view listener. load requests a standard banner for the zone and, for bid banners,
 * passes the markup as the "adm" option. A filled request stores the view, adds it to the
 * container, and reports load, show and impression in that order. After destroy, fill and no-fill
 * callbacks are ignored.
 */
package mobi.renreria.adapter.adcolony.banner

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class AdColonyBanner(
    private val container: BannerContainer,
    private val zoneId: String,
    private val listener: BannerListener,
    private val adm: String? = null
) : AdColonyAdViewListener(), Banner {

    /**
     * Set only by a filled request; destroy uses it to tear down and remove the shown view.
     */
    private var ad: AdColonyAdView? = null
    private var isDestroyed: Boolean = false

    override fun destroy() {
        isDestroyed = true
        ad?.run {
            this.destroy()
            container.onRemove(this)
        }
    }

    override fun load() {
        val size: AdColonyAdSize = AdColonyAdSize.BANNER
        // With no adm the options argument is null, so non-bid loads send no options.
        AdColony.requestAdView(zoneId, this, size, adm?.let { AdColonyAdOptions().setOption("adm", adm) })
    }

    override fun onClicked(ad: AdColonyAdView?) {
        super.onClicked(ad)
        listener.onClick()
    }

    override fun onRequestFilled(ad: AdColonyAdView?) {
        // Prevents a view from being added to a container that has already been destroyed.
        if (isDestroyed) return

        if (ad != null) {
            this.ad = ad
            listener.onLoad()
            container.onAdd(ad)
            listener.onShow()
            listener.onImpression()
        }
    }

    override fun onRequestNotFilled(error: AdColonyZone?) {
        if (isDestroyed) return
        super.onRequestNotFilled(error)
        listener.onError()
    }

}

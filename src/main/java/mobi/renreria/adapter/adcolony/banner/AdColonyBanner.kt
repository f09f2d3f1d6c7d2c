package mobi.renreria.adapter.adcolony.banner

import com.adcolony.sdk.a
import com.adcolony.sdk.b
import com.adcolony.sdk.c_2
import com.adcolony.sdk.d_2
import com.adcolony.sdk.e_2
import com.adcolony.sdk.p

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class AdColonyBanner(
    private val container: BannerContainer,
    private val zoneId: String,
    private val listener: BannerListener,
    private val adm: String? = null
) : e_2(), Banner {

    private var ad: d_2? = null
    private var isDestroyed: Boolean = false

    /**
     * Set before the ad is torn down, so a fill or no-fill callback that arrives later returns
     * early and nothing is re-added to the container.
     */
    override fun destroy() {
        isDestroyed = true
        ad?.run {
            e()
            container.onRemove(this)
        }
    }

    override fun load() {
        val size: c_2 = c_2.d
        // When adm is null the last argument is null; otherwise adm is passed under the "adm" key.
        a.a(zoneId, this, size, adm?.let { b().a("adm", adm) })
    }

    override fun onClicked(ad: d_2?) {
        super.onClicked(ad)
        listener.onClick()
    }

    override fun onRequestFilled(ad: d_2?) {
        if (isDestroyed) return

        // A null fill is dropped with no load, error or show reported.
        if (ad != null) {
            this.ad = ad
            listener.onLoad()
            container.onAdd(ad)
            listener.onShow()
            listener.onImpression()
        }
    }

    override fun onRequestNotFilled(error: p?) {
        if (isDestroyed) return
        super.onRequestNotFilled(error)
        listener.onError()
    }

}

/*
 * Wraps a Unity Ads banner view of fixed size 320 by 50 as the SDK's Banner, relaying the view's
 * callbacks to a BannerListener and placing or removing the view in a BannerContainer. Callers
 * invoke load to request an ad and destroy to tear it down. A successful load adds the view to the
 * container and reports load, show and impression one after another.
 */
package mobi.renreria.adapter.unityads.banner

import android.app.Activity

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class UnityAdsBanner(
    activity: Activity,
    private val container: BannerContainer,
    placementId: String,
    private val listener: BannerListener,
) : Banner, BannerView.IListener {
    private val banner = BannerView(activity, placementId, UnityBannerSize(320, 50)).apply {
        listener = this@UnityAdsBanner
    }

    /**
     * The listener is detached before the view is destroyed, so no callback reaches this object
     * during teardown.
     */
    override fun destroy() {
        with(banner) {
            listener = null
            destroy()
        }
        container.onRemove(banner)
    }

    override fun load() {
        banner.load()
    }

    override fun onBannerLoaded(banner: BannerView?) {
        if (banner == this.banner) {
            listener.onLoad()
            container.onAdd(banner)
            listener.onShow()
            listener.onImpression()
        }
    }

    override fun onBannerFailedToLoad(banner: BannerView?, errorInfo: BannerErrorInfo?) {
        if (banner == this.banner) {
            listener.onError()
        }
    }

    override fun onBannerClick(view: BannerView?) {
        if (banner == this.banner) {
            listener.onClick()
        }
    }

    override fun onBannerLeftApplication(view: BannerView?) {
    }
}

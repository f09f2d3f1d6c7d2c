/*
 * Adapts an InMobi banner view to the shared banner interface. The view is put into the supplied
 * container on load and removed from it on destroy. The SDK view reports its events back to this
 * object, which runs the base listener's handling first and then forwards each event to the
 * adapter listener. A destroyed flag suppresses load outcomes that arrive after destroy.
 */
package mobi.renreria.adapter.inmobi.banner

import android.app.Activity

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.listeners.BannerAdEventListener

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class InMobiBanner internal constructor(
    activity: Activity,
    private val container: BannerContainer,
    adId: Long,
    private val listener: BannerListener,
) : BannerAdEventListener(), Banner {

    private var isDestroyed = false

    private val banner = com.inmobi.ads.InMobiBanner(activity, adId).apply { setListener(this@InMobiBanner) }

    override fun destroy() {
        // The flag is set before the view is torn down, so load results that arrive late are
        // ignored by the checks in onAdLoadFailed and onAdLoadSucceeded.
        isDestroyed = true
        banner.destroy()
        container.onRemove(banner)
    }

    override fun load() {
        // The view is handed to the container before the request starts.
        container.onAdd(banner)
        banner.load()
    }

    override fun onAdDisplayed(ad: com.inmobi.ads.InMobiBanner) {
        super.onAdDisplayed(ad)
        // Display counts as both show and impression.
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdFetchFailed(
        ad: com.inmobi.ads.InMobiBanner,
        status: InMobiAdRequestStatus,
    ) {
        super.onAdFetchFailed(ad, status)
        listener.onError()
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(status)
        listener.onError()
    }

    override fun onAdClicked(
        ad: com.inmobi.ads.InMobiBanner,
        map: Map<Any, Any>?,
    ) {
        super.onAdClicked(ad, map)
        listener.onClick()
    }

    override fun onAdLoadFailed(
        ad: com.inmobi.ads.InMobiBanner,
        status: InMobiAdRequestStatus,
    ) {
        if (isDestroyed) return
        super.onAdLoadFailed(ad, status)
        listener.onError()
    }

    override fun onAdLoadSucceeded(
        ad: com.inmobi.ads.InMobiBanner,
        info: AdMetaInfo,
    ) {
        if (isDestroyed) return
        super.onAdLoadSucceeded(ad, info)
        listener.onLoad()
    }
}

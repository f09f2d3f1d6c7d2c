/*
 * Wraps a myTarget 320x50 banner view behind the SDK's Banner interface. load asks for an ad by
 * slot, or by bid when a bid id is present. The view's callbacks are forwarded to the
 * BannerListener, and the view is handed to the container on load and taken back on destroy.
 */
package mobi.renreria.adapter.mytarget.banner

import android.app.Activity
import com.my.target.ads.MyTargetView
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

@Suppress("ViewConstructor")
internal class MyTargetBanner(
        activity: Activity,
        private val container: BannerContainer,
        slotId: Int,
        private val bidId: String?,
        private val listener: BannerListener,
) : Banner, MyTargetView.MyTargetViewListener {

    /**
     * Auto-refresh is off, so a new ad comes only from an explicit load call.
     */
    private val ad = MyTargetView(activity).apply {
        this.slotId = slotId
        adSize = MyTargetView.AdSize.ADSIZE_320x50
        refreshAd = false
        listener = this@MyTargetBanner
    }

    override fun destroy() {
        ad.listener = null
        ad.destroy()
        container.onRemove(ad)
    }

    override fun load() {
        when (bidId) {
            null -> ad.load()
            else -> ad.loadFromBid(bidId)
        }
    }

    override fun onClick(ad: MyTargetView) {
        listener.onClick()
    }

    override fun onLoad(ad: MyTargetView) {
        listener.onLoad()
        // Uses the field, not the callback parameter that shadows it.
        container.onAdd(this.ad)
    }

    override fun onNoAd(reason: String, ad: MyTargetView) {
        listener.onError()
    }

    override fun onShow(ad: MyTargetView) {
        listener.onShow()
        listener.onImpression()
    }

}

/*
 * Bidding form of MintegralBanner. It loads the view from the bid markup (adm) through loadFromBid
 * instead of load, and it does no logging. As in MintegralBanner, a successful load reports
 * onLoad, adds the view to the container and reports onShow. Failures, clicks and impressions are
 * forwarded to the BannerListener. destroy() clears the callbacks, releases the view and removes
 * it from the container.
 */
package mobi.renreria.adapter.mintegral.banner

import android.app.Activity

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class MintegralBidBanner(
    activity: Activity,
    private val container: BannerContainer,
    refreshSeconds: Int?,
    private val adm: String,
    unitId: String,
    placementId: String,
    private val listener: BannerListener
) : Banner, BannerAdListener {

    // Standard 320x50 banner with the SDK's own auto-refresh disabled
    private val banner = MBBannerView(activity).apply {
        init(BannerSize(4, 320, 50), placementId, unitId)
        setAllowShowCloseBtn(false)
        // The label selects the wrapper, not the view, as the callback receiver inside apply.
        setBannerAdListener(this@MintegralBidBanner)
        setRefreshTime(0)
    }

    /**
     * Full-screen, close and leave-app events need no handling, so these overrides return Unit.
     */
    override fun closeFullScreen() = Unit

    override fun destroy() {
        // The listener is detached before release so that no late callback reaches the
        // BannerListener.
        banner.setBannerAdListener(null)
        banner.release()
        container.onRemove(banner)
    }

    override fun load() {
        // adm is fixed at construction, so each call submits the same markup.
        banner.loadFromBid(adm)
    }

    override fun onClick() {
        listener.onClick()
    }

    override fun onCloseBanner() = Unit

    override fun onLeaveApp() = Unit

    override fun onLoadFailed(message: String?) {
        listener.onError()
    }

    override fun onLoadSuccessed() {
        // The add happens only after success, and onShow comes after it.
        listener.onLoad()
        container.onAdd(banner)
        listener.onShow()
    }

    override fun onLogImpression() {
        listener.onImpression()
    }

    override fun showFullScreen() = Unit
}

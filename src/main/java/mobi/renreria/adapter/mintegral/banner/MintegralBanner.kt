/*
 * Wraps an MBBannerView ad view in the SDK's Banner interface and turns the view's
 * BannerAdListener callbacks into BannerListener and BannerContainer calls. The view is created,
 * sized and wired at construction, so load() can be called right away. A successful load reports
 * onLoad, adds the view to the container, then reports onShow. destroy() detaches the listener,
 * releases the view and removes it from the container. Each method logs its own name when
 * MintegralInitializer.ENABLE_LOGS is set, and the full-screen, close and leave-app callbacks do
 * nothing else.
 */
package mobi.renreria.adapter.mintegral.banner

import android.app.Activity
import android.util.Log

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

import mobi.renreria.adapter.mintegral.core.MintegralInitializer
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class MintegralBanner(
    activity: Activity,
    private val container: BannerContainer,
    placementId: String,
    unitId: String,
    private val listener: BannerListener
) : Banner, BannerAdListener {

    val TAG = MintegralBanner::class.simpleName

    // Standard 320x50 banner with the SDK's own auto-refresh disabled
    private val banner = MBBannerView(activity).apply {
        init(BannerSize(4, 320, 50), placementId, unitId)
        setAllowShowCloseBtn(false)
        // Inside apply, a bare this would mean the view, so the label selects the wrapper as the
        // receiver of the callbacks below.
        setBannerAdListener(this@MintegralBanner)
        setRefreshTime(0)
    }

    override fun closeFullScreen() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::closeFullScreen.name)
    }

    override fun destroy() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::destroy.name)
        // The listener is cleared before release so that no callback reaches the BannerListener
        // while the view is torn down or afterwards.
        banner.setBannerAdListener(null)
        banner.release()
        container.onRemove(banner)
    }

    override fun load() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::load.name)
        banner.load()
    }

    override fun onClick() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onClick.name)
        listener.onClick()
    }

    override fun onCloseBanner() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onCloseBanner.name)
    }

    override fun onLeaveApp() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onLeaveApp.name)
    }

    override fun onLoadFailed(message: String?) {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onLoadFailed.name)
        // The failure message is dropped, because onError takes no argument.
        listener.onError()
    }

    override fun onLoadSuccessed() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onLoadSuccessed.name)
        // The view is attached only after a successful load, so the container never holds an empty
        // banner, and onShow follows the add.
        listener.onLoad()
        container.onAdd(banner)
        listener.onShow()
    }

    override fun onLogImpression() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::onLogImpression.name)
        listener.onImpression()
    }

    override fun showFullScreen() {
        if (MintegralInitializer.ENABLE_LOGS) Log.i(TAG, ::showFullScreen.name)
    }
}

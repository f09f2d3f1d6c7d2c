/*
 * Wraps one IronSource banner layout as the SDK's Banner. The layout is created at construction
 * with the standard banner size and this object as its listener. load() requests an ad for the
 * placement, and IronSource's load, failure and click callbacks are relayed to the BannerListener
 * on the main thread. destroy() detaches the listener, destroys the layout, removes it from the
 * container and cancels any relays still pending.
 */
package mobi.renreria.adapter.ironsource.banner

import android.app.Activity

import androidx.lifecycle.LifecycleObserver

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

class IronSourceBanner(
    activity: Activity,
    private val container: BannerContainer,
    private val placementName: String,
    private val listener: BannerListener,
) : Banner, com.ironsource.mediationsdk.sdk.BannerListener, LifecycleObserver {

    /**
     * Used only by toMainThread; once destroy cancels it, relays still queued or launched
     * afterwards never run their action.
     */
    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * The listener is attached at creation, so callbacks from the first load already reach this
     * object.
     */
    private val banner: IronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER).also {
        it.setBannerListener(this)
    }

    // IronSource callbacks may arrive off the main thread; listener calls are dispatched to it
    private fun toMainThread(action: () -> Unit) {
        coroutineScopeMain.launch {
            action()
        }
    }

    override fun destroy() {
        // Cleared first so IronSource callbacks stop reaching this object while the layout is torn
        // down.
        banner.setBannerListener(null)
        IronSource.destroyBanner(banner)
        container.onRemove(banner)
        coroutineScopeMain.cancel()
    }

    override fun load() {
        IronSource.loadBanner(banner, placementName)
    }

    /**
     * The layout enters the container only after onLoad, and show and impression are reported
     * right after adding, with no separate visibility check.
     */
    override fun onBannerAdLoaded() {
        toMainThread {
            listener.onLoad()
            container.onAdd(banner)
            listener.onShow()
            listener.onImpression()
        }
    }

    /**
     * The error detail is dropped; the listener only learns that the load failed.
     */
    override fun onBannerAdLoadFailed(error: IronSourceError?) {
        toMainThread {
            listener.onError()
        }
    }

    override fun onBannerAdClicked() {
        toMainThread {
            listener.onClick()
        }
    }

    /**
     * Leaving the app and full-screen presentation or dismissal have no counterpart in
     * BannerListener and are ignored.
     */
    override fun onBannerAdLeftApplication() = Unit

    override fun onBannerAdScreenPresented() = Unit

    override fun onBannerAdScreenDismissed() = Unit
}

/*
 * Adapts a Chartboost banner view to the SDK's Banner interface with automatic refresh turned off,
 * so each load() caches one ad. On a successful cache, onAdCached reports the load, adds the view
 * to the container and calls show(), and onAdShown then reports both show and impression. Any
 * callback that carries an error reports only onError. destroy() removes the view from the
 * container and unhooks the listener before detaching.
 */
package mobi.renreria.adapter.chartboost.banner

import android.app.Activity
import android.util.Log

import com.chartboost.sdk.Banner.BannerSize
import com.chartboost.sdk.ChartboostBannerListener
import com.chartboost.sdk.Events.ChartboostCacheError
import com.chartboost.sdk.Events.ChartboostCacheEvent
import com.chartboost.sdk.Events.ChartboostClickError
import com.chartboost.sdk.Events.ChartboostClickEvent
import com.chartboost.sdk.Events.ChartboostShowError
import com.chartboost.sdk.Events.ChartboostShowEvent

import mobi.renreria.adapter.chartboost.core.ChartboostInitializer
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener

internal class ChartboostBanner(activity: Activity, private val container: BannerContainer, location: String, private val listener: BannerListener): Banner, ChartboostBannerListener {
    /**
     * Copied once at construction, so later changes to the initializer's flag do not affect an
     * existing banner.
     */
    val ENABLE_LOGS = ChartboostInitializer.ENABLE_LOGS
    val TAG = this::class.simpleName
    /**
     * The location passed in becomes the Chartboost location, and this object is the view's
     * listener for cache, click and show callbacks.
     */
    private val banner = com.chartboost.sdk.ChartboostBanner(activity, location, BannerSize.STANDARD, this).apply {
        automaticallyRefreshesContent = false
    }

    override fun destroy() {
        if (ENABLE_LOGS) {
            // The anonymous object's class records the method it was declared in, so this yields
            // the current method's name, e.g. "destroy".
            val name =
                object {}.javaClass.enclosingMethod.name
            Log.i(TAG, name)
        }

        container.onRemove(banner)
        // Cleared before detaching so Chartboost has no listener through which to call back into
        // this object once it is destroyed.
        banner.listener = null
        banner.detachBanner()
    }

    override fun load() {
        if (ENABLE_LOGS) {
            val name =
                object {}.javaClass.enclosingMethod.name
            Log.i(TAG, name)
        }
        // The result arrives asynchronously in onAdCached.
        banner.cache()
    }

    override fun onAdCached(event: ChartboostCacheEvent?, error: ChartboostCacheError?) {
        if (ENABLE_LOGS) {
            val name =
                object {}.javaClass.enclosingMethod.name
            Log.i(TAG, "$name ${error?.code}")
        }
        // On a cache failure the view is never added to the container or shown.
        if (error != null) {
            listener.onError()
            return
        }

        // The order matters: the load is reported, the view is placed in the container, and only
        // then is show() called, whose outcome comes back through onAdShown.
        listener.onLoad()
        container.onAdd(banner)
        banner.show()
    }

    override fun onAdClicked(event: ChartboostClickEvent?, error: ChartboostClickError?) {
        if (ENABLE_LOGS) {
            val name =
                object {}.javaClass.enclosingMethod.name
            Log.i(TAG, name)
        }
        if (error != null) {
            listener.onError()
            return
        }
        listener.onClick()
    }

    override fun onAdShown(event: ChartboostShowEvent?, error: ChartboostShowError?) {
        if (ENABLE_LOGS) {
            val name =
                object {}.javaClass.enclosingMethod.name
            Log.i(TAG, name)
        }
        if (error != null) {
            listener.onError()
            return
        }
        listener.onShow()
        // With refresh off, each successful show is counted as exactly one impression.
        listener.onImpression()
    }
}

/*
 * Adapts a Tapjoy placement to the SDK's RewardedInterstitial contract, with this one object
 * acting as both the placement listener and the video listener. load() fetches the placement by
 * name, tags it with a mediation name and the adapter version, and then either reports it ready,
 * requests content or reports an error. Tapjoy callbacks are passed on to the SDK listener through
 * a main-dispatcher coroutine scope. destroy() clears the placement and listener and cancels that
 * scope, so callbacks that arrive later do nothing.
 */
package mobi.renreria.adapter.tapjoy.rewardedinterstitial

import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.tapjoy.Tapjoy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import mobi.renreria.adapter.tapjoy.core.BuildConfig
import mobi.renreria.adapter.tapjoy.core.TapjoyInitializer
import mobi.renreria.adapter.tapjoy.core.tryLock
import mobi.renreria.adapter.tapjoy.core.tryRelease
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class TapjoyRewardedInterstitial(
    private val placementName: String,
    listener: RewardedInterstitialListener,
) : RewardedInterstitial, LifecycleObserver, TJPlacementListener, TJPlacementVideoListener {

    private val TAG = TapjoyRewardedInterstitial::class.simpleName
    private val ENABLE_LOGS = TapjoyInitializer.ENABLE_LOGS

    /**
     * Set once at construction from tryLock with this placement name and instance; destroy()
     * forces it to false and hands the same pair to tryRelease.
     */
    private var adLoadOperationAvailable: Boolean = tryLock(placementName, this)
    private var _listener: RewardedInterstitialListener? = listener
    private var ad: TJPlacement? = null
    /**
     * Cancelled in destroy(); any launch after that makes a cancelled job whose block never runs.
     */
    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * Each posted action reads _listener when it runs, not when it was posted, so a destroy() in
     * between drops the call.
     */
    private fun toMainThread(action: () -> Unit) {
        coroutineScopeMain.launch {
            action.invoke()
        }
    }

    override fun destroy() {
        ad = null
        _listener = null
        adLoadOperationAvailable = false
        tryRelease(placementName, this)
        coroutineScopeMain.cancel()
    }

    override fun isAdLoadOperationAvailable(): Boolean {
        return adLoadOperationAvailable
    }

    override fun load() {
        // The anonymous object's enclosing method supplies the name to log, for example "load".
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)

        ad = Tapjoy.getPlacement(placementName, this).apply {
            mediationName = "Renreria"
            adapterVersion = BuildConfig.SDK_VERSION_NAME
        }

        // Local non-null copies shadow the fields for the rest of load().
        val ad = this.ad ?: return
        val listener = this._listener ?: return

        ad.setVideoListener(this)

        // Cached content reports onLoad at once on the caller's thread, not through toMainThread;
        // otherwise requestContent ends in onContentReady or onRequestFailure.
        if (ad.isContentReady) {
            listener.onLoad()
        } else if (Tapjoy.isConnected()) {
            ad.requestContent()
        } else {
            listener.onError()
        }
    }

    override fun onClick(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        toMainThread { _listener?.onClick() }
    }

    override fun onContentDismiss(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        toMainThread { _listener?.onHide() }
    }

    override fun onContentReady(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        toMainThread { _listener?.onLoad() }
    }

    override fun onContentShow(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        // Showing fires onShow and then onImpression, in that order.
        toMainThread {
            _listener?.onShow()
            _listener?.onImpression()
        }
    }

    override fun onPurchaseRequest(
        ad: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
    }

    override fun onRequestFailure(ad: TJPlacement?, err: TJError?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        toMainThread { _listener?.onError() }
    }

    /**
     * Only logs; readiness is reported by onContentReady instead.
     */
    override fun onRequestSuccess(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
    }

    override fun onRewardRequest(
        ad: TJPlacement?,
        request: TJActionRequest?,
        itemId: String?,
        quantity: Int
    ) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
    }

    override fun onVideoComplete(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
        // Video completion is the only event that reports eligibility for a reward;
        // onRewardRequest only logs.
        toMainThread { _listener?.onEligibleForReward() }
    }

    override fun onVideoError(ad: TJPlacement?, errorMessage: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
    }

    override fun onVideoStart(ad: TJPlacement?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod!!.name)
    }

    override fun show() {
        // Does nothing before load() or after destroy(), because ad is null then.
        ad?.showContent()
    }

}

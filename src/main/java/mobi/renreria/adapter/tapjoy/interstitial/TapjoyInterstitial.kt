/*
 * Wraps one Tapjoy placement as the SDK's Interstitial and turns Tapjoy placement callbacks into
 * InterstitialListener calls on the main dispatcher. At construction it tries to claim the
 * placement name in the shared registry. If another instance holds the name,
 * isAdLoadOperationAvailable reports false. load gets the placement and answers at once when
 * content is ready or Tapjoy is disconnected; otherwise it waits for onContentReady or
 * onRequestFailure. destroy clears the listener and placement, releases the claim and cancels the
 * scope, so later callbacks reach no listener.
 */
package mobi.renreria.adapter.tapjoy.interstitial

import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import mobi.renreria.adapter.tapjoy.core.BuildConfig
import mobi.renreria.adapter.tapjoy.core.TapjoyInitializer
import mobi.renreria.adapter.tapjoy.core.tryLock
import mobi.renreria.adapter.tapjoy.core.tryRelease
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

class TapjoyInterstitial(
    private val placementName: String,
    listener: InterstitialListener,
) : Interstitial, LifecycleObserver, TJPlacementListener {

    private val TAG = TapjoyInterstitial::class.simpleName

    private val ENABLE_LOGS = TapjoyInitializer.ENABLE_LOGS

    private var _listener: InterstitialListener? = listener

    private var ad: TJPlacement? = null

    /**
     * Evaluated once at construction. It is false when another instance already holds this
     * placement name, and nothing sets it back to true.
     */
    private var isAdLoadOperationAvailable = tryLock(placementName, this)

    private val coroutineScopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * Every listener notification from a Tapjoy callback goes through here, so the SDK listener is
     * called on the main dispatcher.
     */
    private fun toMainThread(action: () -> Unit) {
        coroutineScopeMain.launch { action() }
    }

    override fun destroy() {
        ad = null
        _listener = null
        isAdLoadOperationAvailable = false
        // The claim is released only if this instance holds it. Destroying an instance that never
        // got the lock leaves the other holder's claim in place.
        tryRelease(placementName, this)
        coroutineScopeMain.cancel()
    }

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    override fun load() {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
        // Each load asks Tapjoy for the placement again with this object as its listener,
        // replacing any earlier one.
        ad = Tapjoy.getPlacement(placementName, this).apply {
            setMediationName("Renreria")
            setAdapterVersion(BuildConfig.SDK_VERSION_NAME)
        }
        ad?.let { placement ->
            _listener?.let {
                // When content is already ready, onLoad fires synchronously on the caller's thread
                // with no request. When Tapjoy is not connected, the load fails at once. Otherwise
                // the result arrives through onContentReady or onRequestFailure.
                when {
                    placement.isContentReady -> it.onLoad()
                    Tapjoy.isConnected() -> placement.requestContent()
                    else -> it.onError()
                }
            }
        }
    }

    override fun show() {
        ad?.showContent()
    }

    /**
     * A successful request is only logged. The load is reported to the listener when
     * onContentReady arrives.
     */
    override fun onRequestSuccess(placement: TJPlacement?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
    }

    override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name + "params: " + placement?.name + " "+error?.message) }
        toMainThread { _listener?.onError() }
    }

    override fun onContentReady(placement: TJPlacement?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
        toMainThread { _listener?.onLoad() }
    }

    override fun onContentShow(placement: TJPlacement?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
        // Tapjoy's show callback is reported as both the show and the impression.
        toMainThread {
            _listener?.onShow()
            _listener?.onImpression()
        }
    }

    override fun onContentDismiss(placement: TJPlacement?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
        toMainThread { _listener?.onHide() }
    }

    /**
     * Purchase and reward requests are only logged and never reach the listener.
     */
    override fun onPurchaseRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
    }

    override fun onRewardRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        item: String?,
        quantity: Int
    ) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
    }

    override fun onClick(placement: TJPlacement?) {
        if (ENABLE_LOGS) { Log.i(TAG, object {}.javaClass.enclosingMethod.name) }
        toMainThread { _listener?.onClick() }
    }
}

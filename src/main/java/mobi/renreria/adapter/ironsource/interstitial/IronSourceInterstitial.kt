/*
 * Adapts one IronSource demand-only interstitial instance to the SDK's Interstitial interface and
 * passes its events on to the given InterstitialListener. When built, it asks
 * IronSourceInterstitialManager to register it for its instance id. Load and show go through the
 * manager, which calls the callback methods here. destroy unregisters it and drops the activity,
 * after which load does nothing.
 */
package mobi.renreria.adapter.ironsource.interstitial

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener

import mobi.renreria.adapter.ironsource.core.IronSourceInitializer
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

class IronSourceInterstitial(
        private var activity: Activity?,
        private val instanceId: String,
        private val listener: InterstitialListener
) : Interstitial, LifecycleObserver, ISDemandOnlyInterstitialListener {

    /**
     * Evaluated once, at construction: false when another listener already holds this instance id,
     * and then this object gets no load callbacks from the manager.
     */
    private var isAdLoadOperationAvailable = IronSourceInterstitialManager.
            tryAddListener(instanceId, listener = this)
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    val ENABLE_LOGS = IronSourceInitializer.ENABLE_LOGS
    val TAG: String? = IronSourceInterstitial::class.simpleName

    override fun destroy() {
        IronSourceInterstitialManager.removeListener(instanceId, this)
        isAdLoadOperationAvailable = false
        activity = null
    }

    override fun load() {
        activity?.let {
            IronSourceInterstitialManager.load(it, instanceId)
        }
    }

    override fun onInterstitialAdReady(instanceId: String?) {
        if (ENABLE_LOGS) {
            // The anonymous object's enclosing method gives this callback's own name for the log
            // line.
            val name = object{}.javaClass.enclosingMethod.name
            Log.i(TAG,"$name id: $instanceId")
        }
        listener.onLoad()
    }

    override fun onInterstitialAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        if (ENABLE_LOGS) {
            val name = object{}.javaClass.enclosingMethod.name
            Log.i(TAG,"$name id: $instanceId")
        }
        listener.onError()
    }

    override fun onInterstitialAdShowFailed(instanceId: String?, error: IronSourceError?) {
        if (ENABLE_LOGS) Log.i(TAG, object{}.javaClass.enclosingMethod.name)
        listener.onError()
    }

    override fun onInterstitialAdClicked(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object{}.javaClass.enclosingMethod.name)
        listener.onClick()
    }

    override fun onInterstitialAdOpened(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object{}.javaClass.enclosingMethod.name)
        // Opening the ad counts as both a show and an impression, reported in that order.
        listener.onShow()
        listener.onImpression()
    }

    override fun onInterstitialAdClosed(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object{}.javaClass.enclosingMethod.name)
        listener.onHide()
    }

    override fun show() {
        // Passing this makes the manager route the click, open, close and show-failure callbacks
        // to this object.
        IronSourceInterstitialManager.show(instanceId, this)
    }
}

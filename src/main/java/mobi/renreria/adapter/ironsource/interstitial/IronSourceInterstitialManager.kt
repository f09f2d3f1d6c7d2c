/*
 * Connects IronSource's single global demand-only interstitial listener to many adapter instances.
 * IronSource callbacks arrive here and are re-posted onto the main thread. Load results are sent
 * by instance id through an AutoSubscribeListener. Click, open, close and show-failure go to
 * whichever object last called show. Instances register with tryAddListener so their load results
 * reach them, and they call removeListener when done.
 */
package mobi.renreria.adapter.ironsource.interstitial

import android.app.Activity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import mobi.renreria.sdk.internal.common.AutoSubscribeListener

object IronSourceInterstitialManager : ISDemandOnlyInterstitialListener {
    /**
     * Main-dispatcher scope that posts every IronSource callback; resetScope replaces it.
     */
    private var scope = CoroutineScope(Dispatchers.Main)

    private fun onMain(action: () -> Unit) {
        scope.launch {
            action.invoke()
        }
    }

    internal fun resetScope() {
        // Cancelling drops callbacks that were posted but have not run yet. A new scope is needed
        // because a cancelled one runs no new coroutines.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Main)
    }

    private val listener = AutoSubscribeListener<String?, ISDemandOnlyInterstitialListener>(
        onSubscribe = {
            IronSource.setISDemandOnlyInterstitialListener(this)
        },
        onUnsubscribe = {
        }
    )

    fun load(activity: Activity, id: String) {
        IronSource.loadISDemandOnlyInterstitial(activity, id)
    }

    // Only one listener per instance id may be registered at a time.
    fun tryAddListener(id: String, listener: ISDemandOnlyInterstitialListener): Boolean =
        if (this.listener.hasListeners(id)) false
        else {
            this.listener.addListener(id, listener)
            true
        }

    fun removeListener(id: String, listener: ISDemandOnlyInterstitialListener) {
        this.listener.removeListener(id, listener)
        // Clears the show target when its owner is removed, so later show callbacks are dropped
        // instead of reaching a destroyed object.
        if (currentDisplayingAd == listener) {
            currentDisplayingAd = null
        }
    }

    private val noopIronsourceListener = object : ISDemandOnlyInterstitialListener {
        override fun onInterstitialAdLoadFailed(id: String?, error: IronSourceError?) {}
        override fun onInterstitialAdShowFailed(id: String?, error: IronSourceError?) {}
        override fun onInterstitialAdClicked(id: String?) {}
        override fun onInterstitialAdOpened(id: String?) {}
        override fun onInterstitialAdClosed(id: String?) {}
        override fun onInterstitialAdReady(id: String?) {}
    }

    // Receives the show-related callbacks; load callbacks go through the per-id listeners.
    private var currentDisplayingAd: ISDemandOnlyInterstitialListener? = null

    fun show(id: String, currentDisplayingAd: ISDemandOnlyInterstitialListener) {
        // Set before asking IronSource to show, so callbacks caused by this show find the new
        // target; a later show by another object replaces it.
        this.currentDisplayingAd = currentDisplayingAd
        IronSource.showISDemandOnlyInterstitial(id)
    }

    override fun onInterstitialAdReady(id: String?) {
        onMain {
            listener.invoke(id) {
                it.onInterstitialAdReady(id)
            }
        }
    }

    override fun onInterstitialAdLoadFailed(id: String?, error: IronSourceError?) {
        onMain {
            listener.invoke(id) {
                it.onInterstitialAdLoadFailed(id, error)
            }
        }
    }

    override fun onInterstitialAdShowFailed(id: String?, error: IronSourceError?) {
        onMain {
            // The target is read when the posted block runs, not when IronSource calls back. The
            // id is not checked, so the current target gets the event whatever its id.
            currentDisplayingAd?.onInterstitialAdShowFailed(id, error)
        }
    }

    override fun onInterstitialAdClicked(id: String?) {
        onMain {
            currentDisplayingAd?.onInterstitialAdClicked(id)
        }
    }

    override fun onInterstitialAdOpened(id: String?) {
        onMain {
            currentDisplayingAd?.onInterstitialAdOpened(id)
        }
    }

    override fun onInterstitialAdClosed(id: String?) {
        onMain {
            currentDisplayingAd?.onInterstitialAdClosed(id)
        }
    }
}

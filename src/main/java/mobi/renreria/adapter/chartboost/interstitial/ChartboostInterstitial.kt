/*
 * Connects one Chartboost interstitial location to the SDK's Interstitial contract. It registers
 * itself with ChartboostFullscreenAdManager when constructed, asks the manager to load and show,
 * and turns Chartboost delegate callbacks into InterstitialListener events. A load result is only
 * reported while a load() call is pending, and the pending flag clears after the first cache or
 * failure callback. Completion is remembered until dismissal, so a dismissal with no completion is
 * reported as a skip. destroy() unregisters the instance from the manager.
 */
package mobi.renreria.adapter.chartboost.interstitial

import com.chartboost.sdk.ChartboostDelegate
import com.chartboost.sdk.Model.CBError

import mobi.renreria.adapter.chartboost.core.ChartboostFullscreenAdManager
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class ChartboostInterstitial(
    private val location: String,
    private val listener: InterstitialListener,
) : ChartboostDelegate(), Interstitial {
    /**
     * True only if the manager accepted this instance as the listener for its location; destroy
     * clears it.
     */
    private var isAdLoadOperationAvailable = false
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    /**
     * Set by the cache callback and never reset in this class, so every later load() reports
     * onLoad at once without asking Chartboost.
     */
    private var isLoaded = false
    private var isComplete = false
    /**
     * Set by load(). A cache or failure callback that arrives while no load is pending updates
     * isLoaded but notifies nobody.
     */
    private var notifyWhenAdLoadStatusAvailable = false

    init {
        isAdLoadOperationAvailable = ChartboostFullscreenAdManager.tryAddInterstitialListener(location, this)
    }

    override fun destroy() {
        ChartboostFullscreenAdManager.removeInterstitialListener(location, this)
        isAdLoadOperationAvailable = false
    }

    override fun load() {
        if (isLoaded) {
            listener.onLoad()

        } else {
            // Wait for load ad complete or failure callback
            notifyWhenAdLoadStatusAvailable = true

            // Load chartboost interstitial
            ChartboostFullscreenAdManager.loadInterstitial(location)
        }
    }

    override fun show() {
        ChartboostFullscreenAdManager.showInterstitial(location, this)
    }

    // ---------------------------------------------------------------------------------------------
    // Interstitial Listener
    // ---------------------------------------------------------------------------------------------

    override fun didCacheInterstitial(location: String?) {
        super.didCacheInterstitial(location)
        isLoaded = true
        if (notifyWhenAdLoadStatusAvailable) {
            listener.onLoad()
            notifyWhenAdLoadStatusAvailable = false
        }
    }

    override fun didFailToLoadInterstitial(location: String?, error: CBError.CBImpressionError?) {
        super.didFailToLoadInterstitial(location, error)
        if (notifyWhenAdLoadStatusAvailable) {
            listener.onError()
            notifyWhenAdLoadStatusAvailable = false
        }
    }

    override fun didClickInterstitial(location: String?) {
        super.didClickInterstitial(location)
        listener.onClick()
    }

    override fun didCompleteInterstitial(location: String?) {
        super.didCompleteInterstitial(location)
        isComplete = true
        listener.onComplete()
    }

    /**
     * Both events fire on display, onShow first and onImpression second.
     */
    override fun didDisplayInterstitial(location: String?) {
        super.didDisplayInterstitial(location)
        listener.onShow()
        listener.onImpression()
    }

    /**
     * With complete then dismiss, the events are onComplete, then onHide. With dismiss alone, they
     * are onSkip, then onHide.
     */
    override fun didDismissInterstitial(location: String?) {
        super.didDismissInterstitial(location)
        if (!isComplete) {
            listener.onSkip()
        }
        // Reset after each dismissal, so the next show is again treated as skipped unless it
        // completes.
        isComplete = false
        listener.onHide()
    }
}

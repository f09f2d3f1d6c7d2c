/*
 * Wraps an interstitial ad that is created on the main thread as soon as this object is
 * constructed, once the named placement is looked up. Each call is forwarded to that ad once it
 * exists, and failures go straight to the listener while it does not.
 */
package mobi.renreria.sdk.internal.core.ad.lazyinit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mobi.renreria.sdk.internal.core.api.config.Placement
import mobi.renreria.sdk.internal.core.api.config.PlacementType
import mobi.renreria.sdk.publisher.Renreria
import mobi.renreria.sdk.publisher.RenreriaInterstitialAd
import mobi.renreria.sdk.publisher.InterstitialListener

/**
 * Manages interstitial lifecycle.
 */
internal class LazyRenreriaInterstitialAd(
    private val placementName: String,
    private val listener:InterstitialListener,
    private val createRenreriaInterstitialAd: (
        placement: Placement,
        listener: InterstitialListener
    ) -> RenreriaInterstitialAd
) : RenreriaInterstitialAd {
    /**
     * Stays null until adCreationJob assigns it, and stays null for good if no interstitial
     * placement with that name is found.
     */
    private var interstitialAd:RenreriaInterstitialAd? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private val adCreationJob = coroutineScope.launch {
        interstitialAd = Renreria.tryGetPlacement(
            placementName,
            PlacementType.Interstitial
        )?.let {
            createRenreriaInterstitialAd(it, listener)
        }
    }

    /**
     * Cancelling the scope first stops creation and drops any queued load or show before the
     * existing ad is destroyed.
     */
    override fun destroy() {
        coroutineScope.cancel()
        interstitialAd?.destroy()
    }

    /**
     * Returns false while the ad is still being created or was never created.
     */
    override fun isAdLoaded(): Boolean =
        interstitialAd?.isAdLoaded() ?: false

    override fun load() {
        coroutineScope.launch {
            // With no ad yet, the failure goes to listener, and the error is built from
            // adCreationJob.isActive.
            interstitialAd?.load() ?: listener.onAdLoadFailed(
                InitErrorFactory.createError(adCreationJob.isActive)
            )
        }
    }

    /**
     * Works like load, but reports the missing ad through onAdShowFailed.
     */
    override fun show() {
        coroutineScope.launch {
            interstitialAd?.show() ?: listener.onAdShowFailed(
                InitErrorFactory.createError(adCreationJob.isActive)
            )
        }
    }
}

/*
 * Wraps one AdColony interstitial request, and the ad it returns, behind the SDK's Interstitial
 * interface, acting as its own AdColony listener. load starts a coroutine that takes the shared
 * adLoadMutex and requests an ad for the zone. The lock is released by onRequestFilled,
 * onRequestNotFilled or destroy, whichever runs first. AdColony callbacks are translated into
 * InterstitialListener calls, and a filled ad is stored for show. destroy cancels the coroutine
 * scope, so a request that fills afterwards has its ad destroyed instead of being reported.
 */
package mobi.renreria.adapter.adcolony.interstitial

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyInterstitial as AdColonyInterstitialAd
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.renreria.adapter.adcolony.core.adLoadMutex
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

@Suppress("NAME_SHADOWING")
class AdColonyInterstitial(
    private val zoneId: String,
    private val listener: InterstitialListener,
    private val adm: String? = null,
) : AdColonyInterstitialListener(), Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd {

    private var ad: AdColonyInterstitialAd? = null
    /**
     * True only between taking the lock in load and its first release; checking it keeps the lock
     * from being released twice when both a request callback and destroy run.
     */
    private var needToUnlockAdLoadMutex = false
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    override fun destroy() {
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        scope.cancel()

        ad?.apply {
            this.destroy()
        }
        ad = null
    }

    override fun load() {
        scope.launch {
            // Only one AdColony request may be in flight; released in the request callbacks or on destroy
            adLoadMutex.lock()
            needToUnlockAdLoadMutex = true

            val params: AdColonyAdOptions? = adm?.let { AdColonyAdOptions().setOption("adm", adm) }
            AdColony.requestInterstitial(zoneId, this@AdColonyInterstitial, params)
        }
    }

    override fun onClicked(ad: AdColonyInterstitialAd?) {
        super.onClicked(ad)
        listener.onClick()
    }

    override fun onClosed(ad: AdColonyInterstitialAd?) {
        super.onClosed(ad)
        listener.onHide()
    }

    override fun onExpiring(ad: AdColonyInterstitialAd?) {
        super.onExpiring(ad)
        listener.onError()
    }

    override fun onOpened(ad: AdColonyInterstitialAd?) {
        super.onOpened(ad)
        listener.onShow()
        listener.onImpression()
    }

    override fun onRequestFilled(ad: AdColonyInterstitialAd?) {
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        // After destroy the scope is inactive, so a late fill is destroyed here and onLoad is
        // never sent.
        if(!scope.isActive) { ad?.destroy(); return }
        ad?.let {
            this.ad = it
            listener.onLoad()
        }
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        super.onRequestNotFilled(zone)
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        listener.onError()
    }

    /**
     * Does nothing until onRequestFilled has stored an ad, or after destroy has cleared it.
     */
    override fun show() {
        ad?.show()
    }
}

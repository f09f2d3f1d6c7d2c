package mobi.renreria.adapter.adcolony.interstitial

import com.adcolony.sdk.a as AdColony
import com.adcolony.sdk.b
import com.adcolony.sdk.j
import com.adcolony.sdk.k
import com.adcolony.sdk.p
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
) : k(), Interstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd {

    private var ad: j? = null
    /**
     * Set once the coroutine holds adLoadMutex and cleared on release, so whichever of destroy or
     * a request callback runs first unlocks exactly once. Unlocking a Mutex that is not held
     * throws.
     */
    private var needToUnlockAdLoadMutex = false
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    override fun destroy() {
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        // Cancelling aborts a load still waiting in lock() and makes a later onRequestFilled
        // discard its ad.
        scope.cancel()

        ad?.apply {
            this.f()
        }
        ad = null
    }

    override fun load() {
        // load() returns at once and the mutex is awaited on Dispatchers.Default. After destroy
        // the scope is cancelled and this body never runs.
        scope.launch {
            // Only one AdColony request may be in flight; released in the request callbacks or on destroy
            adLoadMutex.lock()
            needToUnlockAdLoadMutex = true

            val params: b? = adm?.let { b().a("adm", adm) }
            AdColony.a(zoneId, this@AdColonyInterstitial, params)
        }
    }

    override fun onClicked(ad: j?) {
        super.onClicked(ad)
        listener.onClick()
    }

    override fun onClosed(ad: j?) {
        super.onClosed(ad)
        listener.onHide()
    }

    override fun onExpiring(ad: j?) {
        super.onExpiring(ad)
        listener.onError()
    }

    override fun onOpened(ad: j?) {
        super.onOpened(ad)
        listener.onShow()
        listener.onImpression()
    }

    override fun onRequestFilled(ad: j?) {
        // Unlocking comes before the isActive check, so a destroyed instance still frees the mutex
        // for other loads.
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        if(!scope.isActive) { ad?.f(); return }
        ad?.let {
            this.ad = it
            listener.onLoad()
        }
    }

    override fun onRequestNotFilled(zone: p?) {
        super.onRequestNotFilled(zone)
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        listener.onError()
    }

    override fun show() {
        // No-op until onRequestFilled has stored an ad.
        ad?.p()
    }
}

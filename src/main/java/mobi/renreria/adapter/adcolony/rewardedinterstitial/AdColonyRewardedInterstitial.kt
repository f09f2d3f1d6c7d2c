package mobi.renreria.adapter.adcolony.rewardedinterstitial

import android.util.Log
import com.adcolony.sdk.a as AdColony
import com.adcolony.sdk.b
import com.adcolony.sdk.j
import com.adcolony.sdk.k
import com.adcolony.sdk.l
import com.adcolony.sdk.m
import com.adcolony.sdk.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.renreria.adapter.adcolony.core.AdColonyInitializer
import mobi.renreria.adapter.adcolony.core.adLoadMutex
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

@Suppress("NAME_SHADOWING")
class AdColonyRewardedInterstitial(
    private val zoneId: String,
    private val listener: RewardedInterstitialListener,
    private val adm: String? = null,
) : k(), RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, m {

    private var ad: j? = null
    /**
     * Guards a single unlock of adLoadMutex across destroy and the request callbacks. Unlocking a
     * Mutex that is not held throws.
     */
    private var needToUnlockAdLoadMutex = false
    val ENABLE_LOGS = AdColonyInitializer.ENABLE_LOGS
    val TAG = AdColonyRewardedInterstitial::class.simpleName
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

        // The anonymous object's enclosingMethod is the function it sits in, so this logs
        // "destroy".
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun load() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // load() returns at once and the mutex is awaited on Dispatchers.Default. After destroy
        // this body never runs.
        scope.launch {
            // Only one AdColony request may be in flight; released in the request callbacks or on destroy
            adLoadMutex.lock()
            needToUnlockAdLoadMutex = true

            val params: b? = adm?.let { b().a("adm", adm) }
            AdColony.a(zoneId, this@AdColonyRewardedInterstitial, params)
        }
    }

    override fun onClicked(ad: j?) {
        super.onClicked(ad)
        listener.onClick()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onClosed(ad: j?) {
        super.onClosed(ad)
        listener.onHide()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onExpiring(ad: j?) {
        super.onExpiring(ad)
        listener.onError()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onOpened(ad: j?) {
        super.onOpened(ad)
        listener.onShow()
        listener.onImpression()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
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
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onRequestNotFilled(zone: p?) {
        super.onRequestNotFilled(zone)
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        listener.onError()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onReward(reward: l?) {
        // A reward counts only when its c() equals this instance's zoneId. A null reward is
        // ignored.
        if (reward?.c() == zoneId) {
            listener.onEligibleForReward()
        }
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun show() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // Runs on every show before p(), even when no ad has been loaded.
        AdColony.a(this)
        ad?.p()
    }
}

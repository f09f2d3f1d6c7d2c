/*
 * Wraps one AdColony interstitial request that can pay a reward behind the SDK's
 * RewardedInterstitial interface, acting as both the AdColony interstitial listener and the reward
 * listener. load starts a coroutine that takes the shared adLoadMutex and requests an ad for the
 * zone. The lock is released by onRequestFilled, onRequestNotFilled or destroy, whichever comes
 * first. Callbacks are passed on to RewardedInterstitialListener, and a filled ad is kept for
 * show. show registers this object for rewards before showing, and onReward forwards only rewards
 * for its own zone. When ENABLE_LOGS is set, each step logs its own method name.
 */
package mobi.renreria.adapter.adcolony.rewardedinterstitial

import android.util.Log
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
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
) : AdColonyInterstitialListener(), RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, AdColonyRewardListener {

    private var ad: AdColonyInterstitial? = null
    /**
     * Set after the lock is taken in load and cleared on the first release, so a callback and
     * destroy together release the lock only once.
     */
    private var needToUnlockAdLoadMutex = false
    /**
     * Read once per instance from AdColonyInitializer when the object is created.
     */
    val ENABLE_LOGS = AdColonyInitializer.ENABLE_LOGS
    val TAG = AdColonyRewardedInterstitial::class.simpleName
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

        // The anonymous object's enclosing method is the one it is written in, so this logs that
        // method's name, here destroy.
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun load() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        scope.launch {
            // Only one AdColony request may be in flight; released in the request callbacks or on destroy
            adLoadMutex.lock()
            needToUnlockAdLoadMutex = true

            // Bid instances pass adm as an option under the key adm; a null adm sends the request
            // without options.
            val params: AdColonyAdOptions? = adm?.let { AdColonyAdOptions().setOption("adm", adm) }
            AdColony.requestInterstitial(zoneId, this@AdColonyRewardedInterstitial, params)
        }
    }

    override fun onClicked(ad: AdColonyInterstitial?) {
        super.onClicked(ad)
        listener.onClick()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onClosed(ad: AdColonyInterstitial?) {
        super.onClosed(ad)
        listener.onHide()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onExpiring(ad: AdColonyInterstitial?) {
        super.onExpiring(ad)
        listener.onError()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onOpened(ad: AdColonyInterstitial?) {
        super.onOpened(ad)
        listener.onShow()
        listener.onImpression()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onRequestFilled(ad: AdColonyInterstitial?) {
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        // The scope is cancelled only by destroy, so a fill arriving after destroy is destroyed
        // and not reported.
        if(!scope.isActive) { ad?.destroy(); return }
        ad?.let {
            this.ad = it
            listener.onLoad()
        }
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onRequestNotFilled(zone: AdColonyZone?) {
        super.onRequestNotFilled(zone)
        if (needToUnlockAdLoadMutex) {
            adLoadMutex.unlock()
            needToUnlockAdLoadMutex = false
        }
        listener.onError()
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun onReward(reward: AdColonyReward?) {
        // A reward counts only when its zoneID equals this instance's zoneId. A null reward is
        // ignored.
        if (reward?.zoneID == zoneId) {
            listener.onEligibleForReward()
        }
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
    }

    override fun show() {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)
        // Runs on every show before ad?.show(), even when no ad has been loaded.
        AdColony.setRewardListener(this)
        ad?.show()
    }
}

/*
 * Adapts one ironSource demand-only rewarded video instance to the host SDK's rewarded
 * interstitial contract. Load and show requests go through IronSourceRewardedInterstitialManager,
 * keyed by instanceId. The ironSource callbacks this object receives are passed on to the host
 * listener, and both load and show failures become onError. The object registers with the manager
 * when it is constructed. Destroy unregisters it, drops the activity and marks loading
 * unavailable, so later load calls do nothing.
 */
package mobi.renreria.adapter.ironsource.rewardedinterstitial

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener

import mobi.renreria.adapter.ironsource.core.IronSourceInitializer
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class IronSourceRewardedInterstitial(
    private var activity: Activity?,
    private val instanceId: String,
    private val listener: RewardedInterstitialListener
) : RewardedInterstitial, LifecycleObserver, ISDemandOnlyRewardedVideoListener {

    /**
     * Set once, from the result of registering with the manager at construction; the only later
     * change is destroy setting it to false.
     */
    private var isAdLoadOperationAvailable: Boolean =
        IronSourceRewardedInterstitialManager.tryAddListener(instanceId, this)
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable
    val ENABLE_LOGS = IronSourceInitializer.ENABLE_LOGS
    val TAG = IronSourceRewardedInterstitial::class.simpleName

    /**
     * Undoes the constructor's registration and drops the Activity reference, so the object no
     * longer holds the Activity after destroy.
     */
    override fun destroy() {
        IronSourceRewardedInterstitialManager.removeListener(instanceId, this)
        isAdLoadOperationAvailable = false
        activity = null
    }

    /**
     * With no activity, as after destroy, the request is skipped and no listener callback fires.
     */
    override fun load() {
        activity?.also { activity ->
            IronSourceRewardedInterstitialManager.load(
                activity = activity,
                id = instanceId
            )
        }
    }

    override fun onRewardedVideoAdClicked(instanceId: String?) {
        // The anonymous object's enclosing method is this callback, so the log line is the
        // callback's own name, e.g. onRewardedVideoAdClicked.
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onClick()
    }

    override fun onRewardedVideoAdClosed(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onHide()
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onError()
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onLoad()
    }

    /**
     * A single open event is reported to the host twice, first as a show and then as an
     * impression.
     */
    override fun onRewardedVideoAdOpened(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onShow()
        listener.onImpression()
    }

    override fun onRewardedVideoAdRewarded(instanceId: String?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onEligibleForReward()
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
        if (ENABLE_LOGS) Log.i(TAG, object {}.javaClass.enclosingMethod.name)

        listener.onError()
    }

    /**
     * Passes this object so the manager can tell which instance is being displayed; unlike load,
     * this does not read the activity.
     */
    override fun show() {
        IronSourceRewardedInterstitialManager.show(
            id = instanceId,
            currentDisplayingAd = this
        )
    }
}

/*
 * Wraps a Unity Ads placement as an SDK rewarded interstitial with the same flow as the plain
 * interstitial. Registering with UnityAdsInterstitialManager when the object is built sets whether
 * loading is offered. load and show go through the manager, and destroy unregisters the object and
 * disables loading. Only the way a finished ad is reported differs.
 */
package mobi.renreria.adapter.unityads.rewardedinterstitial

import android.app.Activity
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import mobi.renreria.adapter.unityads.core.UnityAdsInterstitialManager
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class UnityAdsRewardedInterstitial(
    private val activity: Activity,
    private val placementId: String,
    private val listener: RewardedInterstitialListener
) : RewardedInterstitial, IUnityAdsListener {

    /**
     * Set once from the registration result; only destroy clears it.
     */
    private var isAdLoadOperationAvailable =
        UnityAdsInterstitialManager.tryAddListener(placementId, this)

    override fun isAdLoadOperationAvailable(): Boolean {
        return isAdLoadOperationAvailable
    }

    override fun load() {
        UnityAdsInterstitialManager.load(placementId)
    }

    override fun destroy() {
        UnityAdsInterstitialManager.removeListener(placementId, this)
        isAdLoadOperationAvailable = false
    }

    override fun show() {
        UnityAdsInterstitialManager.show(activity, placementId, this)
    }

    override fun onUnityAdsReady(placementId: String?) {
        listener.onLoad()
    }

    override fun onUnityAdsStart(placementId: String?) {
        listener.onShow()
        listener.onImpression()
    }

    /**
     * COMPLETED yields onEligibleForReward then onHide, while SKIPPED or a null state yields
     * onHide alone, so no reward is signalled for them.
     */
    override fun onUnityAdsFinish(placementId: String?, showResult: UnityAds.FinishState?) {
        when (showResult) {
            UnityAds.FinishState.COMPLETED -> listener.onEligibleForReward()
            UnityAds.FinishState.ERROR -> listener.onError()
        }
        listener.onHide()
    }

    /**
     * Errors report onError with no onHide.
     */
    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
        listener.onError()
    }

}

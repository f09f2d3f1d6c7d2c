/*
 * Wraps one Unity Ads placement as an SDK interstitial. When the object is built, it registers
 * itself with UnityAdsInterstitialManager for its placement, and the Boolean returned decides
 * whether loading is offered. load and show go through the manager, and Unity Ads callbacks
 * delivered to this object become calls on the SDK listener. destroy unregisters it and turns load
 * availability off for good.
 */
package mobi.renreria.adapter.unityads.interstitial

import android.app.Activity
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import mobi.renreria.adapter.unityads.core.UnityAdsInterstitialManager
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener

internal class UnityAdsInterstitial(
    private val activity: Activity,
    private val placementId: String,
    private val listener: InterstitialListener
) : Interstitial, IUnityAdsListener {

    /**
     * Fixed when the object is built; only destroy changes it afterwards.
     */
    private var isAdLoadOperationAvailable = UnityAdsInterstitialManager.tryAddListener(placementId, this)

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
     * Each finish ends in onHide after any outcome call: SKIPPED gives onSkip then onHide, while a
     * null state gives onHide alone.
     */
    override fun onUnityAdsFinish(placementId: String?, showResult: UnityAds.FinishState?) {
        when (showResult) {
            UnityAds.FinishState.COMPLETED -> listener.onComplete()
            UnityAds.FinishState.SKIPPED -> listener.onSkip()
            UnityAds.FinishState.ERROR -> listener.onError()
            else -> {
            }
        }
        listener.onHide()
    }

    /**
     * An error reports onError without a following onHide.
     */
    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {
        listener.onError()
    }

}

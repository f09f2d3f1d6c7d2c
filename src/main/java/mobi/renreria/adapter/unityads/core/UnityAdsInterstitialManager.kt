/*
 * Shares one Unity Ads listener among interstitial ads, keyed by placement id. Each placement
 * takes at most one listener through tryAddListener. load reports readiness to it at once, and
 * show records the displaying ad so that Unity's start and finish events are forwarded only to
 * that ad.
 */
package mobi.renreria.adapter.unityads.core

import android.app.Activity

import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds

import mobi.renreria.sdk.internal.common.AutoSubscribeListener

internal object UnityAdsInterstitialManager : IUnityAdsListener {

    /**
     * Built with two callbacks, one that registers this object with UnityAds and one that removes
     * it again.
     */
    private val listener = AutoSubscribeListener<String, IUnityAdsListener>({
        UnityAds.addListener(this)
    }, {
        UnityAds.removeListener(this)
    })

    private var currentDisplayingAd: IUnityAdsListener? = null

    fun tryAddListener(placementId: String, listener: IUnityAdsListener): Boolean {
        return if (this.listener.hasListeners(placementId)) {
            false
        } else {
            this.listener.addListener(placementId, listener)
            true
        }
    }

    fun removeListener(placementId: String, listener: IUnityAdsListener) {
        this.listener.removeListener(placementId, listener)
        // Clearing the displaying ad keeps finish and start events from reaching a removed
        // listener.
        if (currentDisplayingAd == listener) {
            currentDisplayingAd = null
        }
    }

    fun load(placementId: String) {
        // No load is requested: readiness is checked now and reported synchronously, with an
        // INTERNAL_ERROR if the placement is not ready.
        if (UnityAds.isReady(placementId)) {
            listener.invoke(placementId) { it.onUnityAdsReady(placementId) }
        } else {
            listener.invoke(placementId) {
                it.onUnityAdsError(
                    UnityAds.UnityAdsError.INTERNAL_ERROR,
                    "Ad is not ready",
                )
            }
        }
    }

    fun show(activity: Activity, placementId: String, currentDisplayingAd: IUnityAdsListener) {
        this.currentDisplayingAd = currentDisplayingAd
        UnityAds.show(activity, placementId)
    }

    override fun onUnityAdsReady(placementId: String?) {
    }

    override fun onUnityAdsError(
        error: UnityAds.UnityAdsError?,
        message: String?
    ) {
    }

    override fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?) {
        currentDisplayingAd?.onUnityAdsFinish(placementId, state)
        currentDisplayingAd = null
    }

    override fun onUnityAdsStart(placementId: String?) {
        currentDisplayingAd?.onUnityAdsStart(placementId)
    }
}

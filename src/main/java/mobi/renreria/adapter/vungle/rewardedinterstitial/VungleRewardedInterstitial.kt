/*
 * Bridges one Vungle placement to the SDK's rewarded interstitial listener. load and show give
 * this object to Vungle as its load and play callback, and Vungle's callbacks are turned into
 * listener events. destroy only detaches the listener, so any later callbacks are dropped.
 */
package mobi.renreria.adapter.vungle.rewardedinterstitial

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class VungleRewardedInterstitial(
    private val placementId: String,
    listener: RewardedInterstitialListener
) : RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, LoadAdCallback, PlayAdCallback {

    /**
     * This is nullable so that destroy can cut it off, and every callback reads it with a safe
     * call.
     */
    private var _listener: RewardedInterstitialListener? = listener

    override fun destroy() {
        _listener = null
    }

    override fun load() {
        Vungle.loadAd(placementId, this)
    }

    override fun show() {
        Vungle.playAd(placementId, null, this)
    }

    override fun onAdClick(id: String?) {
        _listener?.onClick()
    }

    override fun onAdEnd(id: String?, completed: Boolean, isCTAClicked: Boolean) {
        // The reward comes from the completed flag here, not from onAdRewarded, and it is always
        // sent before onHide. For example, a skipped ad with completed = false yields only onHide.
        if (completed) _listener?.onEligibleForReward()
        _listener?.onHide()
    }

    override fun onAdEnd(id: String?) = Unit

    override fun onAdLeftApplication(id: String?) = Unit

    override fun onAdRewarded(id: String?) = Unit

    /**
     * Show and impression are both reported when playback starts.
     */
    override fun onAdStart(id: String?) {
        _listener?.onShow()
        _listener?.onImpression()
    }

    override fun onAdViewed(id: String?) = Unit

    override fun onAdLoad(id: String?) {
        _listener?.onLoad()
    }

    override fun onError(id: String?, exception: VungleException?) {
        _listener?.onError()
    }
}

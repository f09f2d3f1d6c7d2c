/*
 * Adapts Smaato's rewarded interstitial API to the SDK's RewardedInterstitial: load fetches an ad
 * for the ad space with this object as listener, the loaded ad is kept for show, and events are
 * relayed to the listener. Load failure, display error and TTL expiry all map to onError. destroy
 * clears the ad and listener so later callbacks do nothing.
 */
package mobi.renreria.adapter.smaato.rewardedinterstitial

import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedError
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.smaato.sdk.rewarded.RewardedRequestError
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

@Suppress("UNUSED")
class SmaatoRewardedInterstitial(
    private val adSpaceId: String,
    listener: RewardedInterstitialListener
) : RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, EventListener {
    /**
     * Set in onAdLoaded; show is a no-op until then. showAd here takes no activity, so this class
     * holds none.
     */
    private var ad: RewardedInterstitialAd? = null
    private var _listener: RewardedInterstitialListener? = listener
    override fun destroy() {
        ad = null
        _listener = null
    }

    override fun load() {
        com.smaato.sdk.rewarded.RewardedInterstitial.loadAd(adSpaceId, this)
    }

    override fun onAdClicked(rewardedInterstitialAd: RewardedInterstitialAd) {
        _listener?.onClick()
    }

    override fun onAdClosed(rewardedInterstitialAd: RewardedInterstitialAd) {
        _listener?.onHide()
    }

    override fun onAdError(
        rewardedInterstitialAd: RewardedInterstitialAd,
        rewardedError: RewardedError
    ) {
        _listener?.onError()
    }

    override fun onAdFailedToLoad(rewardedRequestError: RewardedRequestError) {
        _listener?.onError()
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        this.ad = ad
        _listener?.onLoad()
    }

    /**
     * Smaato's reward callback becomes onEligibleForReward; no reward details are passed on.
     */
    override fun onAdReward(rewardedInterstitialAd: RewardedInterstitialAd) {
        _listener?.onEligibleForReward()
    }

    override fun onAdStarted(rewardedInterstitialAd: RewardedInterstitialAd) {
        _listener?.onShow()
    }

    override fun onAdTTLExpired(rewardedInterstitialAd: RewardedInterstitialAd) {
        _listener?.onError()
    }

    override fun show() {
        ad?.showAd()
    }
}

/*
 * Adapts a MAX rewarded ad to the SDK's external-bid rewarded interstitial interface, following
 * the same request, bid flow, readiness check and show sequence as the plain interstitial adapter.
 * It also forwards video start, completion and reward events to the attached listener. Because the
 * MAX object is shared per ad unit, the adapter works with its factory's canCreateNewInstance
 * flag, setting it back to true on hide, load failure or destroy so the factory may build the next
 * adapter.
 */
package mobi.renreria.adapter.applovinmax.rewardedinterstitial

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

class AppLovinMaxRewardedInterstitial(activity: Activity, adUnitId: String)
    : ExternalBidRewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, MaxRewardedAdListener {

    private var listener: RewardedInterstitialListener? = null
    /**
     * Null until MAX answers requestBid, then either an error or the priced bid.
     */
    private val _bidState = MutableStateFlow<ExternalBidStatus?>(null)
    private val bidState: StateFlow<ExternalBidStatus?> = _bidState
    /**
     * getInstance gives one shared object per ad unit, so this listener would replace that of any
     * earlier adapter for the same unit; the factory makes no second adapter while one is in use.
     */
    private val rewardedAd: MaxRewardedAd = MaxRewardedAd.getInstance(adUnitId, activity).apply {
        setListener(this@AppLovinMaxRewardedInterstitial)
    }

    override fun attachListener(listener: RewardedInterstitialListener): RewardedInterstitial {
        this.listener = listener
        return this
    }

    /**
     * Frees the shared MAX object, detaches this listener, then lets the factory create a new
     * adapter again.
     */
    override fun destroy() {
        RenreriaLogger.info(name = "AppLovinMaxSdk", message = "==jdoe== rewarded destroy")
        rewardedAd.destroy()
        rewardedAd.setListener(null)
        AppLovinMaxBidRewardedInterstitialFactory.canCreateNewInstance = true
    }

    override fun hasBid(): StateFlow<ExternalBidStatus?> {
        return bidState
    }

    /**
     * Only checks whether requestBid already produced a loaded ad; it starts no load of its own.
     */
    override fun load() {
        if (rewardedAd.isReady) {
            listener?.onLoad()
        } else {
            listener?.onError()
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onClick()
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== rewarded onAdDisplayed")
        listener?.onShow()
        listener?.onImpression()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener?.onError()
    }

    /**
     * Once hidden, the shared ad is free, so the factory may hand out a new adapter even though
     * this one has not been destroyed.
     */
    override fun onAdHidden(ad: MaxAd?) {
        listener?.onHide()
        AppLovinMaxBidRewardedInterstitialFactory.canCreateNewInstance = true
    }

    /**
     * A failed load also lets the factory create another adapter, and observers of hasBid see an
     * error instead of a price.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== rewarded onAdLoadFailed. ErrorCode ${error.toString()}")
        _bidState.value = ExternalBidStatus.Error()
        AppLovinMaxBidRewardedInterstitialFactory.canCreateNewInstance = true
    }

    /**
     * Same pricing as the interstitial: a revenue of 0.0012 gives 1,200,000; only the network name
     * "Facebook" changes the reported network.
     */
    override fun onAdLoaded(ad: MaxAd) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== rewarded onAdLoaded network ${ad.networkName}, revenue ${ad.revenue}")
        // Revenue is scaled by 1e9 into a whole-number price
        _bidState.value = ExternalBidStatus.ExternalBid(
            (ad.revenue * 1_000_000_000).toLong(),
            when (ad.networkName) {
                "Facebook" -> BidAdNetwork.Facebook
                else -> BidAdNetwork.AppLovinMax
            }
        )
    }

    fun onAdRevenuePaid(ad: MaxAd?) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== rewarded onRewardedVideoCompleted")
        listener?.onRewardedVideoCompleted()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        listener?.onRewardedVideoStarted()
    }

    /**
     * The MAX reward callback is passed on as onEligibleForReward; the reward object itself is not
     * forwarded.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== rewarded onUserRewarded")
        listener?.onEligibleForReward()
    }

    /**
     * Returns this adapter so a caller can chain hasBid after starting the load.
     */
    override fun requestBid(): ExternalBidRewardedInterstitial {
        RenreriaLogger.info(name = "AppLovinMaxSdk", message = "==jdoe== rewarded requestBid")
        rewardedAd.loadAd()
        return this
    }

    override fun show() {
        rewardedAd.showAd()
    }
}

/*
 * Adapts one AppLovin MAX interstitial to the SDK's external-bid interstitial interface. The
 * adapter registers itself as the MAX listener, so load callbacks feed a bid-state flow and
 * display callbacks go on to the attached InterstitialListener. Calls run in order: requestBid
 * starts the MAX load, hasBid exposes the resulting price or error, load only reports whether MAX
 * already holds an ad, and show displays it.
 */
package mobi.renreria.adapter.applovinmax.interstitial

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

class AppLovinMaxInterstitial(activity: Activity, adUnitId: String)
    : ExternalBidInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, MaxAdListener {

    private var listener: InterstitialListener? = null
    /**
     * Stays null until MAX answers a requestBid; then it holds either an error or the priced bid,
     * and observers of hasBid see each change.
     */
    private val _bidState = MutableStateFlow<ExternalBidStatus?>(null)
    private val bidState: StateFlow<ExternalBidStatus?> = _bidState
    /**
     * Each adapter builds its own MaxInterstitialAd, unlike the rewarded adapter, so several can
     * exist for one ad unit.
     */
    private val interstitialAd: MaxInterstitialAd = MaxInterstitialAd(adUnitId, activity).apply {
        setListener(this@AppLovinMaxInterstitial)
    }

    override fun attachListener(listener: InterstitialListener): Interstitial {
        this.listener = listener
        return this
    }

    override fun destroy() {
        RenreriaLogger.info(name = "AppLovinMaxSdk", message = "==jdoe== interstitial destroy")
        interstitialAd.destroy()
        interstitialAd.setListener(null)
    }

    override fun hasBid(): StateFlow<ExternalBidStatus?> {
        return bidState
    }

    /**
     * Fetches nothing itself: the ad must already be loaded by requestBid, so calling this first
     * reports onError.
     */
    override fun load() {
        if (interstitialAd.isReady) {
            listener?.onLoad()
        } else {
            listener?.onError()
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onClick()
    }

    /**
     * Show and impression are both reported from this one display callback, in that order.
     */
    override fun onAdDisplayed(ad: MaxAd?) {
        listener?.onShow()
        listener?.onImpression()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener?.onError()
    }

    override fun onAdHidden(ad: MaxAd?) {
        listener?.onHide()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== interstitial onAdLoadFailed. ErrorCode ${error.toString()}")
        _bidState.value = ExternalBidStatus.Error()
    }

    /**
     * Example: a revenue of 0.0025 becomes 2,500,000; a network named "Facebook" maps to
     * BidAdNetwork.Facebook and any other name to AppLovinMax.
     */
    override fun onAdLoaded(ad: MaxAd) {
        RenreriaLogger.info(name = "AppLovinMaxSdk",
            message = "==jdoe== interstitial onAdLoaded network ${ad.networkName}, revenue ${ad.revenue}")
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

    override fun show() {
        interstitialAd.showAd()
    }

    override fun requestBid(): AppLovinMaxInterstitial {
        RenreriaLogger.info(name = "AppLovinMaxSdk", message = "==jdoe== interstitial requestBid")
        interstitialAd.loadAd()
        return this
    }
}

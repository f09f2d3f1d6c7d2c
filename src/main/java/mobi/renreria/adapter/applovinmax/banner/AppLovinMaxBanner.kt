/*
 * Wraps an AppLovin MAX banner view as an externally bid banner. requestBid starts a MAX load, and
 * the load callbacks publish either a bid or an error into a state flow that callers read through
 * hasBid. A later call to load fetches nothing; it only reports and attaches the ad that already
 * loaded.
 */
package mobi.renreria.adapter.applovinmax.banner

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mobi.renreria.sdk.internal.RenreriaLogger
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.ExternalBidBanner
import mobi.renreria.sdk.internal.adapter.ExternalBidStatus
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

class AppLovinMaxBanner(
    activity: Activity,
    adUnitId: String,
    private val container: BannerContainer,
) : ExternalBidBanner, MaxAdViewAdListener {

    /**
     * Stays null until the first load callback arrives, so callers can tell "no answer yet" apart
     * from an error.
     */
    private val _bidState = MutableStateFlow<ExternalBidStatus?>(null)

    private val bidState: StateFlow<ExternalBidStatus?> = _bidState


    private var listener: BannerListener? = null

    private val banner =
        MaxAdView(adUnitId, activity).apply {
            setListener(this@AppLovinMaxBanner)
        }

    /**
     * Set only by the MAX load callbacks, and it gates whether load shows the banner or reports an
     * error.
     */
    var isLoaded = false

    override fun attachListener(listener: BannerListener): Banner {
        this.listener = listener
        return this
    }

    /**
     * The listener is cleared before destroy, so no callback reaches this object while the view is
     * being torn down.
     */
    override fun destroy() {
        banner.setListener(null)
        banner.destroy()
        container.onRemove(banner)
    }

    override fun hasBid(): StateFlow<ExternalBidStatus?> = bidState

    /**
     * Calling load before onAdLoaded, or after a failed load, reports onError. A listener attached
     * later misses these callbacks.
     */
    override fun load() {
        if (isLoaded) {
            listener?.onLoad()
            container.onAdd(banner)
            listener?.onShow()
            listener?.onImpression()
        } else {
            listener?.onError()
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onClick()
    }

    override fun onAdCollapsed(ad: MaxAd?) {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    override fun onAdExpanded(ad: MaxAd?) {

    }

    override fun onAdHidden(ad: MaxAd?) {

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        RenreriaLogger.info("AppLovinMaxSdk", "==maro== banner onAdLoadFailed. ErrorCode $error")
        isLoaded = false
        _bidState.value = ExternalBidStatus.Error()
    }

    /**
     * Auto refresh is stopped on the first successful load, so new loads come only from
     * requestBid.
     */
    override fun onAdLoaded(ad: MaxAd) {
        banner.stopAutoRefresh()
        isLoaded = true

        // Revenue is reported as a fractional amount; the bid price is scaled by 1e9
        val revenue = (ad.revenue * 1E9).toLong()

        RenreriaLogger.info("AppLovinMaxSdk", "==maro== banner onAdLoaded network ${ad.networkName}, revenue ${ad.revenue}")

        // Only the exact name "Facebook" maps to Facebook; every other name, including null, is
        // attributed to AppLovinMax.
        val network = if (ad.networkName == "Facebook") BidAdNetwork.Facebook else BidAdNetwork.AppLovinMax

        _bidState.value = ExternalBidStatus.ExternalBid(
            revenue,
            network,
        )
    }

    fun onAdRevenuePaid(ad: MaxAd?) {
    }

    /**
     * Returns at once; the bid outcome arrives later through onAdLoaded or onAdLoadFailed.
     */
    override fun requestBid(): ExternalBidBanner {
        RenreriaLogger.info("AppLovinMaxSdk", "==maro== banner requestBid")
        banner.loadAd()
        return this
    }

}

/*
 * Adapts a com.facebook.ads RewardedVideoAd, filled from a bid payload, to the SDK's
 * RewardedInterstitial contract. This object is the ad's listener, so SDK callbacks become
 * RewardedInterstitialListener events, but the show event is raised by show itself rather than by
 * a callback.
 */
package mobi.renreria.adapter.fb.rewardedinterstitial

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class FBBidRewardedInterstitial(
    activity: Activity,
    placementId: String,
    private val adm: String,
    private val listener: RewardedInterstitialListener
) : RewardedInterstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    RewardedVideoAdListener {

    private val rewardedVideoAd = RewardedVideoAd(activity, placementId)

    override fun destroy() {
        rewardedVideoAd.destroy()
    }

    /**
     * adm is attached to the load config so the ad is filled from that bid; this object is
     * registered as listener at the same time.
     */
    override fun load() {
        rewardedVideoAd.loadAd(
            rewardedVideoAd.buildLoadAdConfig()
                .withBid(adm)
                .withAdListener(this)
                .build()
        )
    }

    override fun onAdClicked(ad: Ad?) {
        listener.onClick()
    }

    override fun onAdLoaded(ad: Ad?) {
        listener.onLoad()
    }

    /**
     * The listener gets a bare error event; the Ad and AdError are not passed on.
     */
    override fun onError(ad: Ad?, adError: AdError?) {
        listener.onError()
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener.onImpression()
    }

    override fun onRewardedVideoClosed() {
        listener.onHide()
    }

    /**
     * One completion is reported as two events, always in this order: video completed, then
     * eligible for reward.
     */
    override fun onRewardedVideoCompleted() {
        listener.onRewardedVideoCompleted()
        listener.onEligibleForReward()
    }

    /**
     * onShow fires as soon as the SDK show call returns, not from an SDK callback.
     */
    override fun show() {
        rewardedVideoAd.show()
        listener.onShow()
    }

}

/*
 * Wraps a bid-based Mintegral rewarded video handler as a RewardedInterstitial and turns the SDK's
 * RewardVideoListener callbacks into RewardedInterstitialListener events. The handler is built and
 * bound to this object in the constructor, so callbacks can arrive from the first load onward.
 * Load and show both work from the bid payload adm, and destroy detaches the listener. Load
 * availability comes from AlwaysReadyToLoadAd rather than being tracked per instance.
 */
package mobi.renreria.adapter.mintegral.rewardedinterstitial

import android.app.Activity
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.RewardVideoListener
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

class MintegralBidRewardedInterstitial(
    activity: Activity,
    private val adm: String,
    unitId: String,
    placementId: String,
    private val listener: RewardedInterstitialListener,
) : RewardedInterstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    RewardVideoListener {

    private val ad = MBBidRewardVideoHandler(activity, placementId, unitId).also {
        it.setRewardVideoListener(this)
    }

    override fun destroy() {
        ad.setRewardVideoListener(null)
    }

    override fun load() {
        ad.loadFromBid(adm)
    }

    /**
     * Reward eligibility is reported only when isCompleteView is true, and always before onHide.
     */
    override fun onAdClose(isCompleteView: Boolean, rewardName: String, rewardAmount: Float) {
        if (isCompleteView) {
            listener.onEligibleForReward()
        }
        listener.onHide()
    }

    override fun onAdShow() {
        listener.onShow()
        listener.onImpression()
    }

    /**
     * Only onVideoLoadSuccess reports a load to the listener; end-card display and onLoadSuccess
     * are ignored.
     */
    override fun onEndcardShow(placementId: String?, unitId: String?) = Unit

    override fun onLoadSuccess(placementId: String?, unitId: String?) = Unit

    /**
     * Show failures and load failures both become a bare onError, and the SDK's error text is
     * dropped.
     */
    override fun onShowFail(error: String?) {
        listener.onError()
    }

    override fun onVideoAdClicked(placementId: String?, unitId: String?) {
        listener.onClick()
    }

    override fun onVideoComplete(placementId: String?, unitId: String?) {
        listener.onRewardedVideoCompleted()
    }

    override fun onVideoLoadFail(error: String?) {
        listener.onError()
    }

    override fun onVideoLoadSuccess(placementId: String?, unitId: String?) {
        listener.onLoad()
    }

    override fun show() {
        ad.showFromBid("1", "")
    }

}

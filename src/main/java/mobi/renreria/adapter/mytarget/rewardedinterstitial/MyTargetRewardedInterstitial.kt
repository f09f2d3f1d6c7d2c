package mobi.renreria.adapter.mytarget.rewardedinterstitial

import android.app.Activity

import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

/**
 *
 * It's class for loading rewarded interstitial ad My.Target sdk.
 *
 * @param [activity] Activity context.
 * @param [slotId] Ad slot identification number.
 * @param [bidId] Bid ID.
 * @param [listener] Ad event handler.
 * @see [RewardedAd.RewardedAdListener]
 *
 **/
internal class MyTargetRewardedInterstitial(
    activity: Activity,
    slotId: Int,
    private val bidId: String?,
    private val listener: RewardedInterstitialListener,
) : RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, RewardedAd.RewardedAdListener {

    private val ad: RewardedAd

    /**
     *
     * Initialize class members.
     *
     **/
    init {
        // One RewardedAd per instance, bound to this slot and activity; registering the listener
        // here means callbacks from any later load() reach this class.
        ad = RewardedAd(slotId, activity)
        ad.setListener(this)
    }

    /**
     *
     * Destroy My.Target - rewarded interstitial.
     *
     **/
    override fun destroy() {
        ad.destroy()
    }

    /**
     *
     * Load My.Target - rewarded interstitial.
     *
     **/
    override fun load() {
        // A non-null bid ID goes to loadFromBid. also() returns the ID itself, so ad.load() after
        // the elvis runs only when bidId is null.
        this.bidId?.also(ad::loadFromBid) ?: ad.load()
    }

    /**
     *
     * Show rewarded interstitial.
     *
     **/
    override fun show() {
        ad.show()
    }

    /**
     *
     * Callback about clicked ad.
     *
     * @param [rewardedAd] Ad instance.
     * @return [Unit]
     *
     **/
    override fun onClick(rewardedAd: RewardedAd) {
        listener.onClick()
    }

    /**
     *
     * Callback about closed by user ad.
     *
     * @param [rewardedAd] Ad instance.
     * @return [Unit]
     *
     **/
    override fun onDismiss(rewardedAd: RewardedAd) {
        // Dismissal only reports onHide; unlike the interstitial adapter, no skip is signalled
        // here.
        this.listener.onHide()
    }

    /**
     *
     * Callback about shown ad.
     *
     * @param [rewardedAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onDisplay(rewardedAd: RewardedAd) {
        // Display is reported as show followed by impression.
        this.listener.onShow()
        this.listener.onImpression()
    }

    /**
     *
     * Callback about loaded ad.
     *
     * @param [rewardedAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onLoad(rewardedAd: RewardedAd) {
        this.listener.onLoad()
    }

    /**
     *
     * Callback about failed request ad.
     *
     * @param [rewardedAd] Ad.
     * @return [Unit]
     *
     **/
    override fun onNoAd(reason: String, rewardedAd: RewardedAd) {
        // Every no-ad outcome maps to onError; the reason text is not passed on.
        this.listener.onError()
    }

    /**
     *
     * Callback about reward.
     *
     * @param [reward] Reward.
     * @param [rewardedAd] Ad instance.
     * @return [Unit]
     *
     **/
    override fun onReward(reward: Reward, rewardedAd: RewardedAd) {
        // Any reward granted maps to onEligibleForReward; the Reward details are not forwarded.
        this.listener.onEligibleForReward()
    }

}

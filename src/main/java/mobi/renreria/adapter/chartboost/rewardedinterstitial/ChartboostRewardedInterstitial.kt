/*
 * Connects one Chartboost rewarded-video location to the SDK's RewardedInterstitial contract. It
 * registers itself with ChartboostFullscreenAdManager when constructed, asks the manager to load
 * and show, and turns Chartboost delegate callbacks into RewardedInterstitialListener events. A
 * load result is only reported while a load() call is pending, and the pending flag clears after
 * the first cache or failure callback. Unlike the interstitial adapter, it keeps no completion
 * state, so a dismissal always reports onHide alone and never a skip.
 */
package mobi.renreria.adapter.chartboost.rewardedinterstitial

import com.chartboost.sdk.ChartboostDelegate
import com.chartboost.sdk.Model.CBError

import mobi.renreria.adapter.chartboost.core.ChartboostFullscreenAdManager
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class ChartboostRewardedInterstitial(
    private val location: String,
    private val listener: RewardedInterstitialListener,
) : ChartboostDelegate(), RewardedInterstitial {
    /**
     * True only if the manager accepted this instance as the rewarded listener for its location;
     * destroy clears it.
     */
    private var isAdLoadOperationAvailable = false
        private set

    override fun isAdLoadOperationAvailable() = isAdLoadOperationAvailable

    /**
     * Set by the cache callback and never reset in this class, so every later load() reports
     * onLoad at once.
     */
    private var isLoaded = false
    /**
     * Set by load(). A cache or failure callback with no pending load updates isLoaded but
     * notifies nobody.
     */
    private var notifyWhenAdLoadStatusAvailable = false

    init {
        isAdLoadOperationAvailable = ChartboostFullscreenAdManager.tryAddRewardedListener(location, this)
    }

    override fun destroy() {
        ChartboostFullscreenAdManager.removeRewardedListener(location, this)
        isAdLoadOperationAvailable = false
    }

    /**
     * For example, if load() is called, the video caches, and load() is called again, onLoad fires
     * twice, but Chartboost is only asked to load once.
     */
    override fun load() {
        if (isLoaded) {
            listener.onLoad()

        } else {
            // Wait for load ad complete or failure callback
            notifyWhenAdLoadStatusAvailable = true

            // Load chartboost rewarded video
            ChartboostFullscreenAdManager.loadRewarded(location)
        }
    }

    override fun show() {
        ChartboostFullscreenAdManager.showRewarded(location, this)
    }

    // ---------------------------------------------------------------------------------------------
    // Ad Listener
    // ---------------------------------------------------------------------------------------------

    override fun didCacheRewardedVideo(location: String?) {
        super.didCacheRewardedVideo(location)
        isLoaded = true
        if (notifyWhenAdLoadStatusAvailable) {
            listener.onLoad()
            notifyWhenAdLoadStatusAvailable = false
        }
    }

    override fun didFailToLoadRewardedVideo(location: String?, error: CBError.CBImpressionError?) {
        super.didFailToLoadRewardedVideo(location, error)
        if (notifyWhenAdLoadStatusAvailable) {
            listener.onError()
            notifyWhenAdLoadStatusAvailable = false
        }
    }

    override fun didClickRewardedVideo(location: String?) {
        super.didClickRewardedVideo(location)
        listener.onClick()
    }

    /**
     * The two events fire in this order; the reward count from Chartboost is not passed to the
     * listener.
     */
    override fun didCompleteRewardedVideo(location: String?, reward: Int) {
        super.didCompleteRewardedVideo(location, reward)
        listener.onRewardedVideoCompleted()
        listener.onEligibleForReward()
    }

    /**
     * Both events fire on display, onShow first and onImpression second.
     */
    override fun didDisplayRewardedVideo(location: String?) {
        super.didDisplayRewardedVideo(location)
        listener.onShow()
        listener.onImpression()
    }

    override fun didDismissRewardedVideo(location: String?) {
        super.didDismissRewardedVideo(location)
        listener.onHide()
    }
}

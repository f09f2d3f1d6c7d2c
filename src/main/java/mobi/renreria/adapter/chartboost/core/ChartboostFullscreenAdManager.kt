/*
 * Routes Chartboost's single global fullscreen delegate to per-ad delegates. Load outcomes (cached
 * or failed to load) go to the listener registered under a Key of location and kind, and each key
 * accepts only one delegate at a time. Display-time events (display, click, complete, dismiss)
 * carry no such routing and go to whichever delegate the last show call stored in
 * currentDisplayingAd. That field is cleared on dismiss, or when its delegate is removed, so a
 * show call must come before its display events. Each override runs the base implementation first.
 */
package mobi.renreria.adapter.chartboost.core

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.ChartboostDelegate
import com.chartboost.sdk.Model.CBError

import mobi.renreria.sdk.internal.common.AutoSubscribeListener

object ChartboostFullscreenAdManager: ChartboostDelegate() {
    /**
     * Location is nullable because Chartboost callbacks supply it as nullable; isRewarded keeps
     * Key("home", false) and Key("home", true) distinct.
     */
    private data class Key(val location: String?, val isRewarded: Boolean)


    /**
     * Built with two callbacks, one setting this object as Chartboost's delegate and one clearing
     * it.
     */
    private val listener = AutoSubscribeListener<Key, ChartboostDelegate>({ Chartboost.setDelegate(this) }, { Chartboost.setDelegate(null) })
    /**
     * Only one fullscreen ad is tracked; a second show before dismiss replaces the first.
     */
    private var currentDisplayingAd: ChartboostDelegate? = null


    fun loadInterstitial(location: String) {
        Chartboost.cacheInterstitial(location)
    }

    fun loadRewarded(location: String) {
        Chartboost.cacheRewardedVideo(location)
    }

    /**
     * Stored before showing so the display and click callbacks that follow find their target.
     */
    fun showInterstitial(location: String, currentDisplayingAd: ChartboostDelegate) {
        this.currentDisplayingAd = currentDisplayingAd
        Chartboost.showInterstitial(location)
    }

    fun showRewarded(location: String, currentDisplayingAd: ChartboostDelegate) {
        this.currentDisplayingAd = currentDisplayingAd
        Chartboost.showRewardedVideo(location)
    }

    fun tryAddInterstitialListener(location: String, listener: ChartboostDelegate) = tryAddListener(location, false, listener)
    fun tryAddRewardedListener(location: String, listener: ChartboostDelegate) = tryAddListener(location, true, listener)
    fun removeInterstitialListener(location: String, listener: ChartboostDelegate) = removeListener(location, false, listener)
    fun removeRewardedListener(location: String, listener: ChartboostDelegate) = removeListener(location, true, listener)

    /**
     * A second ad at the same location and kind gets false and is not registered, e.g. two
     * interstitials for "home".
     */
    private fun tryAddListener(location: String, isRewarded: Boolean, delegate: ChartboostDelegate): Boolean {
        val key = Key(location, isRewarded)
        return if (listener.hasListeners(key)) {
            false
        } else {
            listener.addListener(key, delegate)
            true
        }
    }

    private fun removeListener(location: String, isRewarded: Boolean, delegate: ChartboostDelegate) {
        val key = Key(location, isRewarded)
        listener.removeListener(key, delegate)
        // Prevents later display events from reaching a delegate that has been removed.
        if (currentDisplayingAd == delegate) {
            currentDisplayingAd = null
        }
    }

    override fun didCacheInterstitial(location: String?) {
        super.didCacheInterstitial(location)
        // Cache success is delivered only to the delegate registered under this location's
        // interstitial key.
        listener.invoke(Key(location, false)) {
            it.didCacheInterstitial(location)
        }
    }

    override fun didCacheRewardedVideo(location: String?) {
        super.didCacheRewardedVideo(location)
        listener.invoke(Key(location, true)){
            it.didCacheRewardedVideo(location)
        }
    }

    override fun didClickInterstitial(location: String?) {
        super.didClickInterstitial(location)
        // Clicks are not matched by location; they go to whatever ad was last shown.
        currentDisplayingAd?.didClickInterstitial(location)
    }

    override fun didClickRewardedVideo(location: String?) {
        super.didClickRewardedVideo(location)
        currentDisplayingAd?.didClickRewardedVideo(location)
    }

    override fun didCompleteInterstitial(location: String?) {
        super.didCompleteInterstitial(location)
        currentDisplayingAd?.didCompleteInterstitial(location)
    }

    override fun didCompleteRewardedVideo(location: String?, reward: Int) {
        super.didCompleteRewardedVideo(location, reward)
        currentDisplayingAd?.didCompleteRewardedVideo(location, reward)
    }

    override fun didDismissInterstitial(location: String?) {
        super.didDismissInterstitial(location)
        currentDisplayingAd?.didDismissInterstitial(location)
        // Cleared after forwarding so events following the dismiss do not reach a finished ad.
        currentDisplayingAd = null
    }

    override fun didDismissRewardedVideo(location: String?) {
        super.didDismissRewardedVideo(location)
        currentDisplayingAd?.didDismissRewardedVideo(location)
        currentDisplayingAd = null
    }

    override fun didDisplayInterstitial(location: String?) {
        super.didDisplayInterstitial(location)
        currentDisplayingAd?.didDisplayInterstitial(location)
    }

    override fun didDisplayRewardedVideo(location: String?) {
        super.didDisplayRewardedVideo(location)
        currentDisplayingAd?.didDisplayRewardedVideo(location)
    }

    /**
     * Load failures are routed by key, like cache success, because no ad is being displayed yet.
     */
    override fun didFailToLoadInterstitial(location: String?, error: CBError.CBImpressionError?) {
        super.didFailToLoadInterstitial(location, error)
        listener.invoke(Key(location, false)) {
            it.didFailToLoadInterstitial(location, error)
        }
    }

    override fun didFailToLoadRewardedVideo(location: String?, error: CBError.CBImpressionError?) {
        super.didFailToLoadRewardedVideo(location, error)
        listener.invoke(Key(location, true)) {
            it.didFailToLoadRewardedVideo(location, error)
        }
    }
}

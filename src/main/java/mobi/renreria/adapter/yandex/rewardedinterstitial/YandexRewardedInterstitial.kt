/*
 * Wraps one Yandex RewardedAd behind the SDK's RewardedInterstitial interface. Load, show and
 * destroy go straight to the ad. The ad's events arrive through the RewardedAdEventListener base
 * class and become calls on the SDK listener. The ad is created and wired to this object at
 * construction, and load readiness comes from AlwaysReadyToLoadAd.
 */
package mobi.renreria.adapter.yandex.rewardedinterstitial

import android.app.Activity

import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class YandexRewardedInterstitial(
    activity: Activity,
    blockId: String,
    private val listener: RewardedInterstitialListener
) : RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd, RewardedAdEventListener() {

    private val ad = RewardedAd(activity).apply {
        setBlockId(blockId)
        setRewardedAdEventListener(this@YandexRewardedInterstitial)
    }

    override fun destroy() = ad.destroy()

    override fun load() = ad.loadAd(AdRequest.builder().build())

    override fun onAdDismissed() = listener.onHide()

    override fun onAdFailedToLoad(error: AdRequestError?) = listener.onError()

    override fun onAdLeftApplication() = listener.onClick()

    override fun onAdLoaded() = listener.onLoad()

    /**
     * onClick is reported here and also from onAdLeftApplication.
     */
    override fun onAdOpened() = listener.onClick()

    /**
     * One shown event reports both onShow and onImpression, in that order.
     */
    override fun onAdShown() {
        listener.onShow()
        listener.onImpression()
    }

    /**
     * The Reward's details are dropped; the listener only learns that a reward was earned.
     */
    override fun onRewarded(reward: Reward) = listener.onEligibleForReward()

    override fun show() = ad.show()

    override fun onAdClosed() {}
}

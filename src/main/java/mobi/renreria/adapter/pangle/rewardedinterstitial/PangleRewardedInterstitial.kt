/*
 * Wraps one reward video ad slot as a RewardedInterstitial. It follows the same load, cache and
 * show flow as the interstitial adapter: onLoad fires when the video is cached. Eligibility for
 * the reward is signalled when the video completes, not from onRewardVerify's arguments. destroy
 * clears the listener and the ad so that later SDK callbacks emit nothing.
 */
package mobi.renreria.adapter.pangle.rewardedinterstitial

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

class PangleRewardedInterstitial(
    private val activity: Activity,
    private val codeId: String,
    listener: RewardedInterstitialListener,
) : RewardedInterstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd,
    TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener {

    private var _listener: RewardedInterstitialListener? = listener
    private val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var ad: TTRewardVideoAd? = null

    override fun load() {
        adNative.loadRewardVideoAd(
            AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).build(),
            this
        )
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        this.ad = ad
        // The ad is stored here, but onLoad waits until onRewardVideoCached reports the video is
        // ready.
        ad?.setRewardAdInteractionListener(this)
    }

    override fun onRewardVideoCached() {
        _listener?.onLoad()
    }

    override fun show() {
        // Does nothing if no ad has loaded or after destroy.
        ad?.showRewardVideoAd(activity)
    }

    override fun destroy() {
        // After this, every null-safe _listener call does nothing.
        _listener = null
        ad?.setRewardAdInteractionListener(null)
        ad = null
    }

    override fun onError(code: Int, message: String?) {
        _listener?.onError()
    }

    override fun onAdShow() {
        _listener?.onShow()
        _listener?.onImpression()
    }

    override fun onAdVideoBarClick() {
        _listener?.onClick()
    }

    override fun onAdClose() {
        _listener?.onHide()
    }

    override fun onVideoError() {
        // Errors during playback go to the same onError as load failures.
        _listener?.onError()
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
    }

    override fun onVideoComplete() {
        // Playing to the end yields onRewardedVideoCompleted followed by onEligibleForReward. A
        // skipped video produces neither.
        _listener?.onRewardedVideoCompleted()
        _listener?.onEligibleForReward()
    }

    override fun onSkippedVideo() {
    }
}

/*
 * Bridges one InMobi interstitial to the SDK's RewardedInterstitial contract, using InMobi's
 * interstitial class for the rewarded format. A single ad object is created with this class as its
 * listener, and load and show are forwarded to it. Each InMobi callback below runs its base
 * handler before calling the RewardedInterstitialListener. Failures of fetch, load, display or
 * payload creation all become onError, and a reward unlock becomes onEligibleForReward. Destroy
 * installs an empty listener so that later events no longer reach this class.
 */
package mobi.renreria.adapter.inmobi.rewardedinterstitial

import android.app.Activity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

internal class InMobiRewardedInterstitial(
    activity: Activity,
    adId: Long,
    private val listener: RewardedInterstitialListener,
) : InterstitialAdEventListener(),
    RewardedInterstitial,
    AdLoadOperationAvailability by AlwaysReadyToLoadAd {
    /**
     * Passing this here makes the overrides below the ad's listener from construction onward, so
     * callbacks arrive without any further registration.
     */
    private val ad = InMobiInterstitial(activity, adId, this)

    override fun destroy() {
        // Replace this adapter with an empty listener so no further callbacks reach it
        ad.setListener(object : InterstitialAdEventListener() {})
    }

    override fun load() {
        ad.load()
    }

    override fun onAdDismissed(interstitial: InMobiInterstitial) {
        super.onAdDismissed(interstitial)
        listener.onHide()
    }

    override fun onAdDisplayFailed(interstitial: InMobiInterstitial) {
        super.onAdDisplayFailed(interstitial)
        listener.onError()
    }

    override fun onAdDisplayed(
        interstitial: InMobiInterstitial,
        adMetaInfo: AdMetaInfo,
    ) {
        super.onAdDisplayed(interstitial, adMetaInfo)
        // A displayed event reports both onShow and onImpression, in that order, so the impression
        // is counted when the ad appears.
        listener.onShow()
        listener.onImpression()
    }

    override fun onAdFetchFailed(
        interstitial: InMobiInterstitial,
        status: InMobiAdRequestStatus,
    ) {
        super.onAdFetchFailed(interstitial, status)
        listener.onError()
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(status)
        listener.onError()
    }

    override fun onRewardsUnlocked(
        interstitial: InMobiInterstitial,
        rewards: Map<Any, Any>?,
    ) {
        // The rewards map is not passed on, so the listener only learns that the user became
        // eligible for a reward, not what the reward is.
        super.onRewardsUnlocked(interstitial, rewards)
        listener.onEligibleForReward()
    }

    override fun show() {
        ad.show()
    }

    override fun onAdClicked(
        interstitial: InMobiInterstitial,
        params: Map<Any, Any>?,
    ) {
        super.onAdClicked(interstitial, params)
        listener.onClick()
    }

    override fun onAdLoadFailed(
        interstitial: InMobiInterstitial,
        status: InMobiAdRequestStatus,
    ) {
        super.onAdLoadFailed(interstitial, status)
        listener.onError()
    }

    override fun onAdLoadSucceeded(
        interstitial: InMobiInterstitial,
        adMetaInfo: AdMetaInfo,
    ) {
        super.onAdLoadSucceeded(interstitial, adMetaInfo)
        listener.onLoad()
    }
}

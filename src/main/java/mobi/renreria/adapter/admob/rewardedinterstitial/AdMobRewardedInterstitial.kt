/*
 * Adapts an AdMob InterstitialAd to the RewardedInterstitial contract: the object is both the
 * adapter the SDK calls and the AdListener the ad calls back. load and show pass straight to the
 * ad. Each AdMob callback becomes one or more RewardedInterstitialListener calls, and completion
 * and reward are reported only from onAdClosed.
 */
package mobi.renreria.adapter.admob.rewardedinterstitial

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import mobi.renreria.sdk.internal.adapter.AdLoadOperationAvailability
import mobi.renreria.sdk.internal.adapter.AlwaysReadyToLoadAd
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener

/**
 * A full-screen AdMob ad that rewards the player once it has been watched to its close. Loading is
 * always reported as available, by delegation to AlwaysReadyToLoadAd.
 */
internal class AdMobRewardedInterstitial(
    activity: Activity,
    adUnitId: String,
    private val listener: RewardedInterstitialListener
) : AdListener(), RewardedInterstitial, AdLoadOperationAvailability by AlwaysReadyToLoadAd {

    /**
     * Created and wired to this object at construction, so callbacks reach the listener for every
     * later load; inside apply, the qualified this names the adapter rather than the ad.
     */
    private val ad = InterstitialAd(activity).apply {
        this.adUnitId = adUnitId
        this.adListener = this@AdMobRewardedInterstitial
    }

    override fun load() {
        // Each load builds a new request with the builder's defaults.
        ad.loadAd(AdRequest.Builder().build())
    }

    override fun show() {
        ad.show()
    }

    /**
     * Only detaches the listener, so later SDK callbacks are not forwarded.
     */
    override fun destroy() {
        ad.adListener = null
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener.onLoad()
    }

    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        // The LoadAdError is not passed on; listeners only learn that loading failed.
        listener.onError()
    }

    /**
     * Show, impression and the video's start are reported when the ad opens.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        listener.onShow()
        listener.onImpression()
        listener.onRewardedVideoStarted()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // Called with no argument, so every AdMob click is reported as ClickType.Main.
        listener.onClick()
    }

    /**
     * Closing the watched ad completes the video and earns the reward, then hides the ad.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        listener.onRewardedVideoCompleted()
        listener.onEligibleForReward()
        listener.onHide()
    }
}

package mobi.renreria.adapter.applovinmax.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData

object AppLovinMaxBidRewardedInterstitialFactory
    : ExternalBidRewardedInterstitialFactory, MetaData by MetaData("10.3.0") {

    // Cleared when a rewarded instance is made, set again once it is hidden, fails to load or is
    // destroyed
    internal var canCreateNewInstance = true

    // Returns null while the flag is cleared, so no new rewarded instance is made while another one
    // holds the shared MaxRewardedAd of the ad unit.
    override fun create(activity: Activity, adId: String, params: Map<String, String>?): ExternalBidRewardedInterstitial? {
        return if (canCreateNewInstance) {
            canCreateNewInstance = false
            AppLovinMaxRewardedInterstitial(activity, adId)
        } else {
            null
        }
    }
}

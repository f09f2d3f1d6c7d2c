package mobi.renreria.adapter.applovinmax.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData

object AppLovinMaxBidRewardedInterstitialFactory
    : ExternalBidRewardedInterstitialFactory, MetaData by MetaData("10.3.0") {

    // Cleared while a loaded rewarded ad is pending, set again once it is hidden
    internal var canCreateNewInstance = true

    // Returns null while the flag is cleared, so no new rewarded instance is made until the loaded
    // one is hidden.
    override fun create(activity: Activity, adId: String, params: Map<String, String>?): ExternalBidRewardedInterstitial? {
        return if (canCreateNewInstance) {
            AppLovinMaxRewardedInterstitial(activity, adId)
        } else {
            null
        }
    }
}

/*
 * Creates the rewarded interstitial for a bid response. The ad id becomes the AdColony zone id,
 * which is also the value onReward compares rewards against. The adm string is passed on so the
 * load request carries it, and creation always returns Success.
 */
package mobi.renreria.adapter.adcolony.rewardedinterstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

object AdColonyBidRewardedInterstitialFactory : BidRewardedInterstitialFactory,
    MetaData by MetaData("4.4.1") {

    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener,
    ): Result<RewardedInterstitial, String> {
        return Result.Success(AdColonyRewardedInterstitial(adId, listener, adm))
    }
}

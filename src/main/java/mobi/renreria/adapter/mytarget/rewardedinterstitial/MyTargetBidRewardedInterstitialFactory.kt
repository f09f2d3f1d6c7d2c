package mobi.renreria.adapter.mytarget.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.BidRewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

/**
 *
 * Adapter for My.Target sdk - rewarded interstitial bid type.
 *
**/
internal object MyTargetBidRewardedInterstitialFactory : BidRewardedInterstitialFactory, MetaData by MetaData("5.12.1") {

    /**
     *
     * Create MY.Target - rewarded interstitial (bid type).
     *
     * @param [activity] Activity.
     * @param [adId] Advertising unit ID.
     * @param [bidId] Bid ID.
     * @param [adm] Ad markup.
     * @param [params] Network Configuration.
     * @param [listener] Ad event handler.
     * @return [Result<RewardedInterstitial, String>] Result.
     *
     **/
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // Always succeeds. The ad unit ID must parse as an Int: "901" gives slot 901, while text,
        // an empty string or a value past Int range gives slot 0. The bid ID is kept, so load()
        // calls loadFromBid.
        return Result.Success(
            MyTargetRewardedInterstitial(
                activity = activity,
                slotId = adId.toIntOrNull() ?: 0,
                bidId = bidId,
                listener = listener
            )
        )
    }

}

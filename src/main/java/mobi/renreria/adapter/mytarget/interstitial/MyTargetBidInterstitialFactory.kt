package mobi.renreria.adapter.mytarget.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

/**
 *
 * Adapter for My.Target sdk - interstitial bid type.
 *
**/
internal object MyTargetBidInterstitialFactory : BidInterstitialFactory, MetaData by MetaData("5.12.1") {

    /**
     *
     * Create MY.Target - interstitial (bid type).
     *
     * @param [activity] Activity.
     * @param [adId] Advertising unit ID.
     * @param [bidId] Bid.
     * @param [adm] Ad markup.
     * @param [params] Network Configuration.
     * @param [listener] Ad event handler.
     * @return [Result<Interstitial, String>] Result.
     *
     **/
    override fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener
    ): Result<Interstitial, String> {
        // Always succeeds. An ad unit ID that does not parse as an Int falls back to slot 0:
        // "12345" gives slot 12345, while "abc", "" or "3000000000" (beyond Int range) give 0. The
        // bid ID is kept, so load() calls loadFromBid.
        return Result.Success(
            MyTargetInterstitial(
                activity = activity,
                slotId = adId.toIntOrNull() ?: 0,
                bidId = bidId,
                listener = listener
            )
        )
    }

}

package mobi.renreria.adapter.mytarget.rewardedinterstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.adapter.RewardedInterstitial
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialFactory
import mobi.renreria.sdk.internal.adapter.RewardedInterstitialListener
import mobi.renreria.sdk.internal.common.Result

/**
 *
 * Adapter for My.Target sdk - rewarded interstitial type.
 *
**/
internal object MyTargetRewardedInterstitialFactory : RewardedInterstitialFactory, MetaData by MetaData("5.12.1") {

    /**
     *
     * Create MY.Target - rewarded interstitial.
     *
     * @param [activity] Activity.
     * @param [id] Advertising unit ID.
     * @param [listener] Ad event handler.
     * @return [Result<RewardedInterstitial, String>] Result.
     *
     **/
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String> {
        // Always succeeds. An ID that does not parse as an Int becomes slot 0, e.g. "42" gives 42
        // but "42a" gives 0. With a null bid ID, load() calls ad.load().
        return Result.Success(
            MyTargetRewardedInterstitial(
                activity = activity,
                slotId = id.toIntOrNull() ?: 0,
                bidId = null,
                listener = listener
            )
        )
    }

}

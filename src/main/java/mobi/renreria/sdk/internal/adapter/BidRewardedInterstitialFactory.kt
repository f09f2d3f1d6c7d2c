/*
 * Rewarded counterpart of BidInterstitialFactory: it takes the same bid inputs with a rewarded
 * listener and returns a RewardedInterstitial or an error string.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

public interface BidRewardedInterstitialFactory: MetaData {
    public fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: RewardedInterstitialListener
    ): Result<RewardedInterstitial, String>
}

/*
 * Creates an ExternalBidRewardedInterstitial; unlike the banner and interstitial external
 * factories, it may return null, which callers must handle.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity

public interface ExternalBidRewardedInterstitialFactory : MetaData {
    public fun create(
        activity: Activity,
        adId: String,
        params: Map<String, String>?,
    ): ExternalBidRewardedInterstitial?
}

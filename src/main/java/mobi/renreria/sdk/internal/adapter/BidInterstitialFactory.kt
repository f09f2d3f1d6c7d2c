/*
 * Builds an interstitial from an ad id, bid id, adm and optional params plus a listener, returning
 * an Interstitial or an error string; it takes no container or refresh interval.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

public interface BidInterstitialFactory: MetaData {
    public fun create(
        activity: Activity,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: InterstitialListener
    ): Result<Interstitial, String>
}

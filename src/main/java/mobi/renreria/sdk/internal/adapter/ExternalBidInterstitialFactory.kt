/*
 * Creates an ExternalBidInterstitial from an activity, ad id and optional params; there is no
 * listener and no error Result.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity

public interface ExternalBidInterstitialFactory : MetaData {
    public fun create(
        activity: Activity,
        adId: String,
        params: Map<String, String>?,
    ): ExternalBidInterstitial
}

/*
 * Creates an ExternalBidBanner from an activity, container, ad id and optional params; unlike
 * BidBannerFactory, it takes no listener and returns no error Result.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity

public interface ExternalBidBannerFactory : MetaData {
    public fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        adId: String,
        params: Map<String, String>?,
    ): ExternalBidBanner
}

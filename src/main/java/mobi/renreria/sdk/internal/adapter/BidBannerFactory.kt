/*
 * Bid counterpart of BannerFactory: create takes an ad id, a bid id, an adm string and optional
 * params, and returns a Banner or an error string.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

public interface BidBannerFactory: MetaData {
    public fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: BannerListener,
    ): Result<Banner, String>
}

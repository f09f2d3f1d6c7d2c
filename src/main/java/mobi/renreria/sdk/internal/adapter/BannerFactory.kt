/*
 * Waterfall banner factory: create takes an ad id, dynamic ids and a listener, with a nullable
 * refreshSeconds, and returns a Banner or an error string.
 */
package mobi.renreria.sdk.internal.adapter

import android.app.Activity
import mobi.renreria.sdk.internal.common.Result

public interface BannerFactory: MetaData {
    public fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener,
    ): Result<Banner, String>
}

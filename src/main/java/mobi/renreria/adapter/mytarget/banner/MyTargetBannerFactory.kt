/*
 * Builds non-bidding myTarget banners. The id string is parsed as the slot number, and with no bid
 * id the banner loads by slot. Creation always reports success, and refreshSeconds and dynamicIds
 * are not read.
 */
package mobi.renreria.adapter.mytarget.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object MyTargetBannerFactory : BannerFactory,
        MetaData by MetaData("5.12.1") {

    override fun create(
            activity: Activity,
            bannerContainer: BannerContainer,
            refreshSeconds: Int?,
            id: String,
            dynamicIds: Map<String, String>,
            listener: BannerListener,
    ): Result<Banner, String> {
        // An id that is not an integer falls back to slot 0: "1234" gives slot 1234, while "abc"
        // gives 0.
        val slotId = id.toIntOrNull() ?: 0
        val banner = MyTargetBanner(
                activity = activity,
                container = bannerContainer,
                slotId = slotId,
                bidId = null,
                listener = listener,
        )
        return Result.Success(banner)
    }

}

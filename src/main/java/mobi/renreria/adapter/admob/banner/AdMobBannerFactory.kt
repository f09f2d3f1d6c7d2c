/*
 * Creates AdMob banners for the SDK: create builds an AdMobBanner from the activity, container, id
 * and listener and hands it back wrapped in Result.Success.
 */
package mobi.renreria.adapter.admob.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

/**
 * MetaData is supplied by delegation to an instance built from the string "19.3.0", the same
 * string the AdMob interstitial factory passes.
 */
internal object AdMobBannerFactory : MetaData by MetaData("19.3.0"), BannerFactory {

    /**
     * Always succeeds. refreshSeconds and dynamicIds are not passed on.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ) = Result.Success<Banner, String>(AdMobBanner(activity, bannerContainer, id, listener))
}

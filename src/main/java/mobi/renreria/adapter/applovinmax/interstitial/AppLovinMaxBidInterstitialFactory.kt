/*
 * Singleton factory that returns a new AppLovin MAX interstitial adapter for each ad unit id it is
 * given; the params map is ignored.
 */
package mobi.renreria.adapter.applovinmax.interstitial

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitial
import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.adapter.MetaData

object AppLovinMaxBidInterstitialFactory : ExternalBidInterstitialFactory, MetaData by MetaData("10.3.0") {

    override fun create(activity: Activity, adId: String, params: Map<String, String>?): ExternalBidInterstitial {
        return AppLovinMaxInterstitial(activity, adId)
    }
}

/*
 * Lists the ad networks a config can name, each with its exact wire string.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.Serializable

@Serializable(with = AdNetworkSerializer::class)
enum class AdNetwork(val value: String) {
    Facebook("Facebook"),
    AdMob("AdMob"),
    /**
     * Wire strings may differ in case from the constant names: IronSource is written "Ironsource"
     * and Yandex "yandex".
     */
    IronSource("Ironsource"),
    AdColony("Adcolony"),
    UnityAds("UnityAds"),
    Mintegral("Mintegral"),
    Chartboost("Chartboost"),
    InMobi("inMobi"),
    Vungle("Vungle"),
    Tapjoy("Tapjoy"),
    MoPub("MoPub"),
    Smaato("Smaato"),
    Ogury("Ogury"),
    Fyber("Fyber"),
    Pangle("Pangle"),
    AppLovin("Applovin"),
    Yandex("yandex"),
    MyTarget("myTarget"),
    Mockery("Mockery"),
    Unknown("Unknown")
}

/*
 * Maps a wire string to its AdNetwork by an exact, case-sensitive match on each constant's value,
 * and AdNetworkSerializer uses it when decoding.
 */
@file:JvmName("AdNetworkKt")

package mobi.renreria.sdk.internal.core.api.config

/**
 * Null or any unmatched string, such as "ironsource" or "IronSource", gives Unknown, and "Unknown"
 * itself also reaches the else branch and gives Unknown.
 */
fun String?.toAdNetwork() = when (this) {
    AdNetwork.Facebook.value -> AdNetwork.Facebook
    AdNetwork.IronSource.value -> AdNetwork.IronSource
    AdNetwork.AdColony.value -> AdNetwork.AdColony
    AdNetwork.UnityAds.value -> AdNetwork.UnityAds
    AdNetwork.Mintegral.value -> AdNetwork.Mintegral
    AdNetwork.Vungle.value -> AdNetwork.Vungle
    AdNetwork.Mockery.value -> AdNetwork.Mockery
    AdNetwork.AdMob.value -> AdNetwork.AdMob
    AdNetwork.Chartboost.value -> AdNetwork.Chartboost
    AdNetwork.InMobi.value -> AdNetwork.InMobi
    AdNetwork.Tapjoy.value -> AdNetwork.Tapjoy
    AdNetwork.MoPub.value -> AdNetwork.MoPub
    AdNetwork.Smaato.value -> AdNetwork.Smaato
    AdNetwork.Ogury.value -> AdNetwork.Ogury
    AdNetwork.Fyber.value -> AdNetwork.Fyber
    AdNetwork.Pangle.value -> AdNetwork.Pangle
    AdNetwork.AppLovin.value -> AdNetwork.AppLovin
    AdNetwork.Yandex.value -> AdNetwork.Yandex
    AdNetwork.MyTarget.value -> AdNetwork.MyTarget
    else -> AdNetwork.Unknown
}

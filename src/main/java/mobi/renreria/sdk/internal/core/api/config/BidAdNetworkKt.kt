/*
 * Maps a wire string to its BidAdNetwork by an exact, case-sensitive match on each value, and null
 * or any other string, such as "AdColony", gives Unknown.
 */
@file:JvmName("BidAdNetworkKt")

package mobi.renreria.sdk.internal.core.api.config

fun String?.toBidAdNetwork() = when (this) {
    BidAdNetwork.Facebook.value -> BidAdNetwork.Facebook
    BidAdNetwork.Vungle.value -> BidAdNetwork.Vungle
    BidAdNetwork.AdColony.value -> BidAdNetwork.AdColony
    BidAdNetwork.Mintegral.value -> BidAdNetwork.Mintegral
    BidAdNetwork.MyTarget.value -> BidAdNetwork.MyTarget
    BidAdNetwork.AppLovinMax.value -> BidAdNetwork.AppLovinMax
    BidAdNetwork.FacebookMax.value -> BidAdNetwork.FacebookMax
    else -> BidAdNetwork.Unknown
}

/*
 * Lists the networks that take part in bidding, each with its exact wire string, for example
 * "Adcolony" for AdColony.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.Serializable

@Serializable(with = BidAdNetworkSerializer::class)
enum class BidAdNetwork(val value: String) {
    Facebook("Facebook"),
    Vungle("Vungle"),
    AdColony("Adcolony"),
    Mintegral("Mintegral"),
    MyTarget("myTarget"),
    AppLovinMax("AppLovinMax"),
    FacebookMax("FacebookMax"),
    Unknown("Unknown")
}

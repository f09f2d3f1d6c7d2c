/*
 * Holds the configuration sent back by the server, decoded with kotlinx.serialization, and maps
 * placement type strings to PlacementType.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys id, networks and bidders map to loggingId, adNetworks and bidAdNetworks, and other
 * keys match the property names.
 */
@Serializable
internal class ConfigResponse(
    @SerialName("id")
    val loggingId: String,
    val publisherId: Int,
    val placements: List<Placement>,

    @SerialName("networks")
    val adNetworks: List<AdNetworkConfig>,
    @SerialName("bidders")
    val bidAdNetworks: List<BidAdNetworkConfig>,
    val country: String,
    val preCacheSize: Int,
    val ip: String
)

/**
 * Matches exact, case-sensitive strings, so "banner" or any unlisted value becomes Unknown instead
 * of failing.
 */
internal fun String.toPlacementType(): PlacementType {
    return when (this) {
        PlacementType.Banner.value -> PlacementType.Banner
        PlacementType.Interstitial.value -> PlacementType.Interstitial
        PlacementType.Rewarded.value -> PlacementType.Rewarded
        else -> PlacementType.Unknown
    }
}

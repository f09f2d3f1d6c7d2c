package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property id The ID of the placement for this ad unit
 * @property adUnitId The ad unit's ID
 * @property network The network that will display for this ad unit
 * @property networkType The type of network that will display for this ad unit
 * @property networkVersion The version of the SDK for this ad unit
 */
@Serializable
class Placement(
    val id: Int,
    @SerialName("adunit") val adUnitId: String?,
    @SerialName("adapter") val network: String?,
    @SerialName("type") val networkType: NetworkType?,
    @SerialName("sdkv") val networkVersion: String?,
) {
    /**
     * Written as the single letters "N" and "B", not the enum names, so renaming a constant leaves
     * the output unchanged while editing a SerialName changes it.
     */
    @Serializable
    enum class NetworkType {
        // Waterfall adapters
        @SerialName("N")
        Waterfall,

        // Bidding adapters
        @SerialName("B")
        Bid,
    }
}

/*
 * Holds one ad placement's settings, decoded from JSON with kotlinx.serialization, including caps,
 * reward details, its waterfall and bidding timings.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON has no "type" key, type falls back to PlacementType.Unknown, and a missing
 * "biddingEnabled" gives false. Properties with no default, such as id and the three bid timings,
 * have no fallback.
 */
@Serializable
internal data class Placement(
    val id: Int,
    @SerialName("placementName") val name: String,
    @Serializable(with = PlacementTypeSerializer::class) @SerialName("type") val type: PlacementType = PlacementType.Unknown,
    @SerialName("refresh") val refreshBannerSeconds: Int?,
    val hourlyCap: Int?,
    val dailyCap: Int?,
    val rewardName: String?,
    val rewardAmount: Int?,
    val rewardCallback: String?,
    val waterfall: WaterfallAdUnits,
    /* Bidding */
    @SerialName("biddingEnabled") val biddingEnabled: Boolean? = false,
    @SerialName("maxBidResponseTimeMs") val bidResponseTimeoutMillis: Long,
    @SerialName("minUpdateRateMillis") val minBidUpdateRateMillis: Long,
    @SerialName("maxUpdateRateMillis") val maxBidUpdateRateMillis: Long,
    val abTestId: Long?
)

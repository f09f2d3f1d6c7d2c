/*
 * Holds one ad unit entry of a waterfall config, decoded from JSON by kotlinx.serialization, with
 * the SerialName annotations mapping JSON keys such as adUnitID and cpmFloor onto these property
 * names.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The network field is read through AdNetworkSerializer rather than AdNetwork's default
 * serializer.
 */
@Serializable
internal class WaterfallAdUnit(
    @SerialName("adUnitID")
    val id: String,
    @SerialName("adUnitName")
    val name: String,
    @Serializable(with = AdNetworkSerializer::class)
    val network: AdNetwork,
    val priority: Int,
    @SerialName("cpmFloor")
    val cpmFloorMicrodollars: Long?,
    val precision: String?,
    @SerialName("maxAdUnitResponseTimeOutMs")
    val loadTimeoutMillis: Long,
    @SerialName("adUnitConfig")
    val dynamicIds: Map<String, String>,
)

/*
 * Holds the extension block attached to each bid.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork
import mobi.renreria.sdk.internal.core.api.config.BidAdNetworkSerializer

/**
 * The adapter key is decoded by BidAdNetworkSerializer into a BidAdNetwork, while params stays an
 * optional string map.
 */
@Serializable
internal class BidExt(
    @SerialName("adapter")
    @Serializable(BidAdNetworkSerializer::class)
    val bidAdNetwork: BidAdNetwork,
    val params: Map<String, String>?
)

/*
 * Holds one bidder entry: an id, its bidding network and the string map read from adapterAPIKey.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BidAdNetworkConfig(
    val id:Int,
    @SerialName("bidderAdapterName")
    val bidAdNetwork: BidAdNetwork,
    @SerialName("adapterAPIKey")
    val config: Map<String, String>
)

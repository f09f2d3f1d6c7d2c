/*
 * Holds one config entry: an id, its network (decoded through AdNetworkSerializer) and string
 * settings.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdNetworkConfig(
    val id:Int,
    @SerialName("adapterName")
    val network: AdNetwork,
    @SerialName("adapterNetworkConfig")
    val config:Map<String, String>
)

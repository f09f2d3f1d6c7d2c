/*
 * Wraps the waterfall entries decoded from the JSON object's adUnits array.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class WaterfallAdUnits(
    @SerialName("adUnits")
    val waterfallAdUnits: List<WaterfallAdUnit>,
)

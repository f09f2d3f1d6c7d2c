/*
 * Serializable model that wraps a list of Bid entries under the JSON key bid.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.Serializable

@Serializable
internal class SeatBid(
    val bid: List<Bid>,
)

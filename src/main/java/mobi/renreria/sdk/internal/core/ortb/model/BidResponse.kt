/*
 * Models a bid response read from JSON: its id, plus the seat bids listed under seatbid.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BidResponse(
    @SerialName("id")
    val id: String,
    @SerialName("seatbid")
    val seatBid: List<SeatBid>,
)

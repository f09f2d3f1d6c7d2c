package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event data for a network response.
 *
 * @property type This request's event type
 * @property latencyMillis How long the response took, in milliseconds
 * @property priceMicroDollars The price of this network response in micro-USD (1/1,000,000 of $)
 * @property country The country code of the device
 */
@Serializable
internal class NetworkResponseEvent(
    @SerialName("event") val type: EventType,
    @SerialName("value") val latencyMillis: Long,
    @SerialName("price") val priceMicroDollars: Long,

    val country: String,
    val device: Device,
    val publisher: Publisher,
    val placement: Placement,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

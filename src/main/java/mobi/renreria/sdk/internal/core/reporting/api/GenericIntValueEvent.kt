/*
 * Serializable report of one event that pairs an EventType with a Long value and the country,
 * device, publisher, placement, SDK, session and user context.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type is written under the serial name "event", so renaming the Kotlin property leaves the
 * serialized key unchanged.
 */
@Serializable
internal class GenericIntValueEvent(
    @SerialName("event") val type: EventType,
    val value: Long,
    val country: String,
    val device: Device,
    val publisher: Publisher,
    val placement: Placement,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

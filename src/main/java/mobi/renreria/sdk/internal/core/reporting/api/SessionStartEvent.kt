/*
 * The serializable payload of a session start event. Its type field is written under the JSON key
 * "event", and the other fields keep their own names.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SessionStartEvent(
    @SerialName("event")
    val type: EventType,
    val country: String,
    val device: Device,
    val publisher: Publisher,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

/*
 * Serializable session report combining an event type, totals, a country and the nested Device,
 * Publisher, Sdk, Session and User records.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In the encoded form, type is written under the key event and durationSeconds under value; the
 * other fields keep their own names.
 */
@Serializable
internal class SessionEvent(
    @SerialName("event")
    val type: EventType,
    @SerialName("value")
    val durationSeconds: Long,
    val totalImpressions: Int,
    val totalCpmMicroDollars: Long,
    val country: String,
    val device: Device,
    val publisher: Publisher,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

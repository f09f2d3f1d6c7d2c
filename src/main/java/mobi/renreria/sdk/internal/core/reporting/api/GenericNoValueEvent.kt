/*
 * Reporting event record carrying context objects but no measured value.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName serializes type under the field name event, as GenericLongValueEvent does.
 */
@Serializable
internal class GenericNoValueEvent(
    @SerialName("event") val type: EventType,
    val country: String,
    val device: Device,
    val publisher: Publisher,
    val placement: Placement,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

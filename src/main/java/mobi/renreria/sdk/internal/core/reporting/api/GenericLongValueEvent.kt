/*
 * Reporting event record carrying one Long measurement beside its context objects.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these property names as field names.
 */
@Serializable
internal class GenericLongValueEvent(
    val event: EventType,
    val value: Long,
    val country: String,
    val device: Device,
    val publisher: Publisher,
    val placement: Placement,
    val sdk: Sdk,
    val session: Session,
    val user: User,
)

package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.Serializable

/**
 * @property id The publisher's configured ID for this application
 */
@Serializable
class Publisher(
    val id: String,
)

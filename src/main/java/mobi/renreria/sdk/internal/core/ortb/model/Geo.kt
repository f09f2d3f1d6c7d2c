/*
 * Serializable location record in which latitude, longitude and accuracy may be absent, while the
 * minute offset is required and serialized as utcoffset.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
internal class Geo(
    val lat: Float? = null,
    val lon: Float? = null,
    val accuracy: Int? = null,
    @SerialName("utcoffset") val localUtcOffsetMinutes: Int,
)

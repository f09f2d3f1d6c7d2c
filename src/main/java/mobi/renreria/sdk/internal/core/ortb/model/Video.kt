/*
 * Video part of a bid request: optional width and height sent as w and h, plus a nested extension.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Video(
    @SerialName("w") val width: Int? = null,
    @SerialName("h") val h: Int? = null,
    val ext: VideoExt = VideoExt()
)

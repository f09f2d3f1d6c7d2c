/*
 * Serializable app description that groups bundle, publisher and extension data; version uses the
 * serialized key "ver".
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Application(
    val bundle: String,
    @SerialName("ver") val version: String,
    val publisher: Publisher,
    val ext: ApplicationExt,
)

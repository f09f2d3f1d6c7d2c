/*
 * Serializable SDK info whose version and abId fields encode under the short JSON keys v and ab.
 */
package mobi.renreria.sdk.internal.core.reporting.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Sdk(
    @SerialName("v")
    val version: String,
    @SerialName("ab")
    val abId: String = "",
)

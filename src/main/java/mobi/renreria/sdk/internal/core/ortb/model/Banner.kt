/*
 * Banner size under the keys "w" and "h"; both default to null, so decoded input may omit either.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Banner(
    @SerialName("w") val width: Int? = null,
    @SerialName("h") val h: Int? = null
)

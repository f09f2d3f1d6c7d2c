/*
 * Video extension carrying an optional integer rewarded flag, null by default.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class VideoExt(
    @SerialName("rewarded")
    val isRewarded: Int? = null
)

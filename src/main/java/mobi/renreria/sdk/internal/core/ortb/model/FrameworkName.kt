/*
 * Names the calling framework, serialized as the lowercase strings unity or native.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FrameworkName {
    @SerialName("unity")
    Unity,
    @SerialName("native")
    Native
}

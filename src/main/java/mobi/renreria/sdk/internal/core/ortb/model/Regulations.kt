package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Consent and complience info.
 */
@Serializable
@Suppress("PropertyName")
internal class Regulations(@SerialName("coppa") val isCoppa: Int, val ext: RegulationsExt)

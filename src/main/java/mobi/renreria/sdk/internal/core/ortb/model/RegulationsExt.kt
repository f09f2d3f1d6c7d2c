/*
 * Serializable model holding an integer gdpr, a consent string, and isConsented, which is read and
 * written under the JSON key consented.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RegulationsExt(
    val gdpr: Int,
    val consent: String,
    @SerialName("consented")
    val isConsented: Boolean,
)

/*
 * Extra app fields serialized under shortened keys; none has a default, so decoding needs all
 * three values present.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ApplicationExt(
    @SerialName("devuserid") val devUserId: String,
    @SerialName("fmwname") val frameworkName: FrameworkName,
    @SerialName("apilevel") val apiLevel: Int,
)

/*
 * Models the device ext object, whose only field is written under the key idfv.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeviceExt(
    @SerialName("idfv") val idfv: String
)

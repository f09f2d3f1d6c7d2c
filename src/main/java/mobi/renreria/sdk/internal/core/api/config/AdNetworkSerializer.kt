/*
 * Writes an AdNetwork as a primitive string from its value and reads strings back through
 * toAdNetwork.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdNetworkSerializer : KSerializer<AdNetwork> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AdNetwork", PrimitiveKind.STRING)
    /**
     * Unrecognized names decode to Unknown instead of failing, so re-encoding writes "Unknown" and
     * drops the name that was received.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().toAdNetwork()
    override fun serialize(encoder: Encoder, value: AdNetwork): Unit =
        encoder.encodeString(value.value)
}

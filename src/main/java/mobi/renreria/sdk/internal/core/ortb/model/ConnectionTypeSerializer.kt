/*
 * Converts ConnectionType to and from a bare integer: encoding writes its value property, and
 * decoding reads an int and hands it to OrtbEnumMapper.toConnectionType.
 */
package mobi.renreria.sdk.internal.core.ortb.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ConnectionTypeSerializer : KSerializer<ConnectionType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ConnectionType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ConnectionType) {
        encoder.encodeInt(value.value)
    }

    /**
     * OrtbEnumMapper alone decides how an integer with no matching ConnectionType is handled.
     */
    override fun deserialize(decoder: Decoder): ConnectionType =
        OrtbEnumMapper.toConnectionType(decoder.decodeInt())
}

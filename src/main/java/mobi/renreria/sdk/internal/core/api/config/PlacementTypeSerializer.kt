/*
 * Writes PlacementType as its plain string value and reads it back through toPlacementType, so
 * unrecognized input decodes to Unknown instead of throwing.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlacementTypeSerializer : KSerializer<PlacementType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PlacementType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PlacementType {
        return decoder.decodeString().toPlacementType()
    }

    /**
     * Unknown is written as UNKNOWN, which falls through to Unknown when decoded, so every value
     * survives a round trip.
     */
    override fun serialize(encoder: Encoder, value: PlacementType) {
        encoder.encodeString(value.value)
    }
}

/*
 * Writes a BidAdNetwork as a primitive string from its value and reads strings back through
 * toBidAdNetwork.
 */
package mobi.renreria.sdk.internal.core.api.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BidAdNetworkSerializer : KSerializer<BidAdNetwork> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BidAdNetwork", PrimitiveKind.STRING)
    /**
     * Unlisted bidder names decode to Unknown instead of throwing, so a config that names a new
     * bidder still parses.
     */
    override fun deserialize(decoder: Decoder): BidAdNetwork = decoder.decodeString().toBidAdNetwork()
    override fun serialize(encoder: Encoder, value: BidAdNetwork): Unit =
        encoder.encodeString(value.value)
}

/*
 * Serializes unsigned longs as signed longs through the ULong inline descriptor, keeping the same
 * 64 bits in both directions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor = ULong.serializer().descriptor

    override fun deserialize(decoder: Decoder): ULong {

        // toULong keeps the bits, so -1 decodes as ULong.MAX_VALUE, which serializes back to -1.
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}

/*
 * Serializes a Kotlin Byte through kotlinx.serialization by passing the value straight to the
 * encoder's and decoder's byte primitives, so the output format alone decides how the byte is
 * written.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ByteSerializer : KSerializer<Byte> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte {
        return decoder.decodeByte()
    }

    override fun serialize(encoder: Encoder, value: Byte) {
        encoder.encodeByte(value)
    }
}

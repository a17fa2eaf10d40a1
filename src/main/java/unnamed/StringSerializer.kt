/*
 * Serializes a String as a primitive string value under the serial name kotlin.String, passing it
 * straight to the encoder's encodeString and reading it back with the decoder's decodeString.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }
}

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

/**
 * Encodes Float as a primitive FLOAT under the built-in name, so formats treat it like the
 * standard Float serializer.
 */
object FloatSerializer : KSerializer<Float> {
    // Descriptor class constructed directly; the public factory rejects built-in names such as "kotlin.Float"
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }

}

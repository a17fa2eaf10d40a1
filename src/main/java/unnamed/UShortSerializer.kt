package unnamed

import kotlinx.serialization.KSerializer as ValueSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder

object UShortSerializer : ValueSerializer<UShort> {
    /**
     * Written and read as a signed inline Short named kotlin.UShort. The raw bits pass through
     * unchanged both ways.
     */
    override val descriptor: TypeDescriptor = UShort.serializer().descriptor

    override fun deserialize(decoder: ValueDecoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }

    override fun serialize(encoder: ValueEncoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }
}

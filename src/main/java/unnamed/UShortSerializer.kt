package unnamed

object UShortSerializer : ValueSerializer<UShortBox> {
    /**
     * Written and read as a signed inline Short named kotlin.UShort. The raw bits pass through
     * unchanged both ways.
     */
    override val descriptor: TypeDescriptor = Descriptors.inlinePrimitive("kotlin.UShort", ShortValueSerializer)

    override fun deserialize(decoder: ValueDecoder): UShortBox {
        return UShortBox(decoder.decodeInline(descriptor).decodeShort())
    }

    override fun serialize(encoder: ValueEncoder, value: UShortBox) {
        encoder.encodeInline(descriptor).encodeShort(value.data)
    }
}

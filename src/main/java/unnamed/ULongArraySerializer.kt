/*
 * Serializes a ULongArray by writing each element as an inline Long element of the descriptor.
 * Decoding turns each Long back into a ULong and appends it to a LongArrayBuilder.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
internal object ULongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, LongArrayBuilder>(ULongSerializer) {

    override fun collectionSize(collection: ULongArray): Int = collection.size

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: LongArrayBuilder,
        checkIndex: Boolean
    ) {
        // Reading undoes the write's bit reinterpretation, so an encoded -1 comes back as
        // ULong.MAX_VALUE.
        builder.append(
            decoder.decodeInlineElement(descriptor, index).decodeLong().toULong()
        )
    }

    override fun toBuilder(collection: ULongArray): LongArrayBuilder =
        LongArrayBuilder(collection)

    override fun allocateArray(): ULongArray = ULongArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size)
            // Only indices below size are written, and toLong keeps the bits, so ULong.MAX_VALUE
            // goes out as -1.
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
    }
}

/*
 * Serializes a UIntArray as a list of inline Int elements. Each UInt is written and read through
 * its 32-bit pattern, so 4294967295u travels as -1 and comes back unchanged. Decoding starts from
 * an empty array and appends elements through UnsignedIntArrayDecoder.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

public object UnsignedIntArraySerializer : PrimitiveArraySerializer<UInt, UIntArray, UnsignedIntArrayDecoder>(UInt.serializer()) {

    override fun UIntArray.collectionSize(): Int = size

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: UnsignedIntArrayDecoder,
        checkIndex: Boolean,
    ) {
        val value: UInt = decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt()
        // Grows the buffer first so the write at position and the post-increment never run past
        // its end.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun UIntArray.toBuilder(): UnsignedIntArrayDecoder =
        UnsignedIntArrayDecoder(this)

    override fun allocateArray(): UIntArray = UIntArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        // Writes only the first size elements, even if content is longer.
        for (i in 0..<size) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }

}

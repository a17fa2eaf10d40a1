/*
 * Serializes ShortArray values element by element, decoding into a ShortArrayBuilder and encoding
 * only the first size entries.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {

    override fun allocateArray(): ShortArray {
        return ShortArray(0)
    }

    override fun ShortArray.getSize(): Int {
        return size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {

        // Each decoded short is appended, so elements keep the order in which the decoder delivers
        // them.
        builder.append(decoder.decodeShortElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Writes indices 0 until size, so size must not exceed content.size.
        for (i in 0 until size)
            encoder.encodeShortElement(descriptor, i, content[i])
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilder {
        return ShortArrayBuilder(this)
    }
}

/*
 * Serializes a LongArray element by element on top of the primitive-array base, decoding into a
 * LongArrayBuilder and encoding the first size entries in index order.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(LongSerializer) {

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun LongArray.collectionSize(): Int = size

    /**
     * The builder starts out holding the given array's elements, so decoded values are appended
     * after them.
     */
    override fun LongArray.toBuilder(): LongArrayBuilder = LongArrayBuilder().also { it.storage = this; it.size = this.size; it.ensureCapacity(10) }

    override fun allocateArray(): LongArray = LongArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeLongElement(descriptor, i, content[i])
        }
    }
}

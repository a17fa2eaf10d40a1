/*
 * Serializes an IntArray as a sequence of int elements, building on the internal primitive-array
 * serializer base from kotlinx.serialization, which the file-level suppression makes reachable.
 * Decoding appends each int to an IntArrayBuilder, and encoding writes the first size ints by
 * index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.IntArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal object IntArraySerializer2 : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(Int.serializer()) {
    override fun empty() = intArrayOf()

    override fun IntArray.collectionSize(): Int = size

    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)

    /**
     * The builder grows in the order elements arrive, and index only tells the decoder which
     * element to read.
     */
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean,
    ) = builder.append(decoder.decodeIntElement(descriptor, index))

    override fun writeContent(
        encoder: CompositeEncoder,
        content: IntArray,
        size: Int,
    ) {
        for (i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }
}

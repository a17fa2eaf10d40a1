/*
 * Serializes a FloatArray as a list of floats through the kotlinx.serialization primitive-array
 * base class. That class decodes elements into a growing FloatArrayBuilder and encodes them
 * through writeContent.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.FloatArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

@ExperimentalSerializationApi
internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(Float.serializer()) {

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }
    override fun FloatArray.collectionSize(): Int = size
    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)
    override fun FloatArray.empty(): FloatArray = FloatArray(0)
    /**
     * Writes only the first size elements, each at its own index, in the same order in which
     * readElement appends them back when decoding.
     */
    override fun CompositeEncoder.writeContent(content: FloatArray, size: Int) {
        for (i in 0 until size)
            encodeFloatElement(descriptor, i, content[i])
    }
}

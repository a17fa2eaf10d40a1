package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Serializes DoubleArray element by element through a growable buffer. The buffer's size counts
 * the filled slots, not its capacity.
 */
object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuffer>(DoubleSerializer) {
    override final fun DoubleArray.sizeOf(): Int {
        return size
    }

    override final fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: DoubleArrayBuffer,
        checkIndex: Boolean
    ) {
        // The capacity check comes before the write, so size++ never indexes past the end of the
        // array.
        val value = decoder.decodeDoubleElement(descriptor, index)
        builder.ensureCapacity()
        builder.array[builder.size++] = value
    }

    override final fun DoubleArray.toBuilder(): DoubleArrayBuffer {
        val buffer = DoubleArrayBuffer()
        // The buffer takes the array itself as storage, with size set to its full length.
        buffer.array = this
        buffer.size = size
        buffer.ensureCapacity(10)
        return buffer
    }

    override final fun allocateArray(): DoubleArray {
        return DoubleArray(0)
    }

    override final fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Only the first size elements are written, at indices 0 to size - 1.
        for (i in 0..<size) {
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }
}

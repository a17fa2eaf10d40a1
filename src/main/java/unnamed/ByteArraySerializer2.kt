/*
 * Serializes ByteArray values one element at a time for kotlinx.serialization. Decoding appends
 * each byte to a growable ByteArrayBuffer, and encoding writes the first size bytes in index
 * order.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object ByteArraySerializer2 : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuffer>(ByteSerializer) {
    override fun ByteArray.collectionSize(): Int = size
    /**
     * The existing array becomes the buffer's data with size set to its length, so bytes decoded
     * later are appended after the current contents.
     */
    override fun toBuilder(bufferWithData: ByteArray): ByteArrayBuffer = ByteArrayBuffer().apply {
        data = bufferWithData
        size = bufferWithData.size
        ensureCapacity(10)
    }

    override fun allocateArray(): ByteArray = ByteArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteArrayBuffer, checkIndex: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    /**
     * Only indices below size are written; any slots of content at or past size are not encoded.
     */
    override fun writeContents(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        for (e in 0 until size) {
            encoder.encodeByteElement(descriptor, e, content[e])
        }
    }
}

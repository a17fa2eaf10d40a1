/*
 * Base for kotlinx.serialization serializers of primitive arrays that avoid boxing elements.
 * Decoding fills a builder made from a freshly allocated array, and the builder's position gives
 * its size. Encoding begins a collection of the array's size and hands the whole array to
 * writeContents. The generic element iterator and element-by-element append both throw, so
 * subclasses must supply allocateArray and writeContents.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>
) : CollectionLikeSerializer<Element, Array, Builder>(primitiveSerializer) {
    /**
     * The descriptor wraps the element serializer's descriptor.
     */
    final override val descriptor: SerialDescriptor = PrimitiveArrayDescriptor(primitiveSerializer.descriptor)

    final override fun builder(): Builder =
        allocateArray().toBuilder()

    public final override fun Builder.builderSize(): Int =
        position

    abstract fun allocateArray(): Array

    abstract fun writeContents(encoder: CompositeEncoder, content: Array, size: Int)

    @Suppress("UNCHECKED_CAST")
    public final override fun deserialize(decoder: Decoder): Array = D(decoder) as Array

    final override fun Array.getIterator(): Iterator<Element> =
        throw IllegalStateException("This method lead to boxing and must not be used, use writeContents instead")

    /**
     * The size is given to beginCollection up front, and endStructure closes the collection only
     * after writeContents has written the elements.
     */
    final override fun serialize(encoder: Encoder, value: Array) {
        val size = value.collectionSize()
        val desc = descriptor
        val composite = encoder.beginCollection(desc, size)
        writeContents(composite, value, size)
        composite.endStructure(desc)
    }

    public final override fun Builder.toResult(): Array =
        build()

    public final override fun Builder.appendElement(index: Int, element: Element) {
        throw IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead")
    }
}

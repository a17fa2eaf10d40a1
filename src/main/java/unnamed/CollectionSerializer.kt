/*
 * A base for kotlinx.serialization serializers of collections that are built through a mutable
 * builder. deserialize hands off to decodeCollection, which creates a builder and reads every
 * element index the decoder reports until DECODE_DONE. Each element goes into the builder at an
 * offset, and the builder is then converted to the result. Subclasses supply creating, sizing and
 * converting the builder, and reading each element.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer<Element, Collection, Builder> : KSerializer<Collection> {

    abstract fun builder(): Builder

    /**
     * Returns the current size of the builder, which is used as the base
     * index for writing elements.
     */
    abstract fun builderSize(builder: Builder): Int

    fun decodeCollection(decoder: Decoder): Collection {
        val builder = builder()
        // The builder's starting size becomes the base offset: if it already holds 3 elements,
        // decoder index 0 is written at absolute index 3.
        val startIndex = builderSize(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }
            // Passing checkIndex as true lets the subclass validate each absolute index it
            // receives.
            readElement(compositeDecoder, startIndex + index, builder, true)
        }
        // The structure is closed only after DECODE_DONE, once all elements have been read.
        compositeDecoder.endStructure(descriptor)
        return toResult(builder)
    }

    abstract fun collectionSize(collection: Collection): Int

    override fun deserialize(decoder: Decoder): Collection {
        return decodeCollection(decoder)
    }

    /**
     * Reads the element at the absolute [index] into the given [builder].
     */
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    abstract fun collectionIterator(collection: Collection): Iterator<Element>

    abstract fun toBuilder(collection: Collection): Builder

    abstract fun toResult(builder: Builder): Collection
}

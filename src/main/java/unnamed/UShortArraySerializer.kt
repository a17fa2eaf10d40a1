/*
 * Serializes arrays of unsigned shorts element by element, treating each element as an inline
 * value carried as a short.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal class UShortArraySerializer(
   serializer: KSerializer<UShort>,
) : PrimitiveArraySerializer<UShort, UShortArrayCollection, ShortStorage>(serializer) {
   override fun size(storage: UShortArrayCollection): Int = storage.storage.size

   override fun readElement(
      decoder: CompositeDecoder,
      index: Int,
      builder: ShortStorage,
      checkIndex: Boolean,
   ) {
      // Decodes the element at index through its inline decoder and appends the short to the
      // growing builder.
      builder.append(decoder.decodeInlineElement(descriptor, index).decodeShort())
   }

   override fun toBuilder(storage: UShortArrayCollection): ShortStorage =
      ShortStorage(storage.storage)

   /**
    * Decoding starts from an empty array.
    */
   override fun allocateArray(): UShortArrayCollection = UShortArrayCollection(ShortArray(0))

   override fun writeContent(encoder: CompositeEncoder, content: UShortArrayCollection, size: Int) {
      // Writes only the first size elements, each as an inline short at its own index.
      repeat(size) { encoder.encodeInlineElement(descriptor, it).encodeShort(content.storage[it]) }
   }

   companion object {
      @JvmField
      val INSTANCE: UShortArraySerializer = UShortArraySerializer(UShort.serializer())
   }
}

/*
 * LongBitSet asks readIfAbsent about each element, which marks required nullable elements and
 * keeps the latest answer in shouldRead.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReadIfAbsentDecoder(
    descriptor: SerialDescriptor
) {
    @JvmField
    var shouldRead = false

    @JvmField
    val bitSet = LongBitSet(descriptor, ::readIfAbsent)

    private fun readIfAbsent(descriptor: SerialDescriptor, i: Int): Boolean =
        descriptor.run {
            shouldRead = !isElementOptional(i) && getElementDescriptor(i).isNullable
            shouldRead
        }
}

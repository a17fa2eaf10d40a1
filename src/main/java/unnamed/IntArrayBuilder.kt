/*
 * Collects values in a growable IntArray and builds a UIntArray cut to the filled size.
 */
package unnamed

class IntArrayBuilder : PrimitiveArrayBuilder<UIntArray>() {
    var storage = IntArray(0)

    var size: Int = 0
    override val position: Int get() = size

    override fun build(): UIntArray = UIntArray(storage.copyOf(size))

    override fun ensureCapacity(index: Int) {
        if (storage.size < index) {
            // With 4 slots and a request for 5, this grows to max(5, 8) = 8.
            val newSize = maxOf(index, storage.size * 2)
            storage = storage.copyOf(newSize)
        }
    }
}

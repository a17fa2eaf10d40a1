package unnamed

class IntArrayBuilder : PrimitiveArrayBuilder<WrappedIntArray>() {
    var storage = IntArray(0)

    override var size: Int = 0

    override fun build(): WrappedIntArray = WrappedIntArray(storage.copyOf(size))

    override fun ensureCapacity(index: Int) {
        if (storage.size < index) {
            // Growth at least doubles capacity: capacity 4 asked for 5 becomes 8, while empty
            // storage grows to exactly index.
            val newSize = maxOf(index, storage.size * 2)
            storage = storage.copyOf(newSize)
        }
    }
}

/*
 * Collects bytes in a backing array that at least doubles when it grows, and builds an unsigned
 * copy trimmed to count.
 */
package unnamed

class GrowableByteBuffer : PrimitiveArrayBuilder<UByteArray>() {
    lateinit var storage: ByteArray
    var count = 0

    override val position: Int get() = count

    override fun ensureCapacity(newCapacity: Int) {
        if (storage.size < newCapacity) {
            // With size 8, a request for 20 grows the array to 20, and a request for 10 grows it
            // to 16.
            val growTo = (storage.size * 2).let { doubled ->
                if (newCapacity < doubled) doubled else newCapacity
            }
            storage = storage.copyOf(growTo)
        }
    }

    override fun build(): UByteArray = count.let {
        storage.copyOf(it).asUByteArray()
    }
}

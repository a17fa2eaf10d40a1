/*
 * A growable ShortArray builder whose build returns a UShortArray copy trimmed to size.
 */
package unnamed

internal class ShortStorage : PrimitiveArrayBuilder<UShortArray>() {
    var storage: ShortArray = ShortArray(0)
    var size: Int = 0

    override fun ensureCapacity(capacity: Int) {
        val localStorage = storage
        if (localStorage.size < capacity) {
            // Growth at least doubles: capacity 5 on 4 slots gives 8, while 20 gives 20. An empty
            // array grows straight to the requested capacity.
            val newStorage = localStorage.copyOf(
                if (capacity < localStorage.size * 2) {
                    localStorage.size * 2
                } else {
                    capacity
                },
            )

            this.storage = newStorage
        }
    }

    override val position: Int
        get() = size

    override fun build(): UShortArray {
        val localStorage = storage.copyOf(size)

        return localStorage.asUShortArray()
    }
}

/*
 * Accumulates ints in a backing array: ensureCapacity grows that array, and build copies out only
 * the first size elements.
 */
package unnamed

class GrowableIntArray : PrimitiveArrayBuilder<IntArray>() {
    /**
     * data must be assigned before ensureCapacity or build, or lateinit throws.
     */
    lateinit var data: IntArray

    @JvmField
    var size: Int = 0

    override fun build(): IntArray = data.copyOf(newSize = size)

    override fun ensureCapacity(minCapacity: Int) {
        if (data.size < minCapacity) {
            val growthCapacity = data.size.times(other = 2)
            val newCapacity = when {
                // The array doubles unless the request is larger: capacity 4 grows to 8 for
                // minCapacity 5, and to 20 for minCapacity 20.
                minCapacity < growthCapacity -> growthCapacity
                else -> minCapacity
            }
            data = data.copyOf(newSize = newCapacity)
        }
    }

    override val position: Int get() = size
}

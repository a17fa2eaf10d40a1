/*
 * A growable double array: capacity at least doubles when short, and build returns a copy cut to
 * size.
 */
package unnamed

class DoubleArrayBuffer : PrimitiveArrayBuilder<DoubleArray>() {
    var array: DoubleArray = DoubleArray(0)
    var size: Int = 0

    override fun build(): DoubleArray = array.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (array.size < requiredCapacity) {
            array = array.copyOf(maxOf(array.size * 2, requiredCapacity))
        }
    }

    override val position: Int get() = size
}

/*
 * Collects longs in a growable buffer, and build returns a copy trimmed to the stored count, which
 * position reports.
 */
package unnamed

internal class LongStorage : PrimitiveArrayBuilder<LongArray>() {
  private var buffer: LongArray = LongArray(0)

  // Number of elements currently stored
  private var size = 0

  override fun build(): LongArray = buffer.copyOf(size)

  override fun ensureCapacity(requiredCapacity: Int) {
    if (buffer.size < requiredCapacity) {
      val newCapacity = buffer.size * 2
      // Growth at least doubles: capacity 4 needing 5 becomes 8, while needing 20 becomes 20.
      val finalCapacity = if (requiredCapacity < newCapacity) newCapacity else requiredCapacity
      buffer = buffer.copyOf(finalCapacity)
    }
  }

  override val position: Int get() = size
}

/*
 * Growable byte array: data holds the capacity, size counts the bytes in use, and build copies out
 * exactly size bytes.
 */
package unnamed

internal class ByteArrayBuffer : PrimitiveArrayBuilder<ByteArray>() {
  internal lateinit var data: ByteArray
  internal var size: Int = 0

  override fun build(): ByteArray = data.copyOf(size)

  override fun ensureCapacity(minCapacity: Int) {
    if (data.size >= minCapacity) return
    // Capacity at least doubles: with 8 bytes, asking for 9 gives 16, and asking for 20 gives 20.
    val newCapacity = maxOf(minCapacity, data.size * 2)
    data = data.copyOf(newCapacity)
  }

  override val position: Int get() = size
}

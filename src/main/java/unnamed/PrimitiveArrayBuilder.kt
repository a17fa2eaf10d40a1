package unnamed

/**
 * Growable buffer a primitive array serializer reads into: its write position, growth, and the
 * array trimmed to that position.
 */
abstract class PrimitiveArrayBuilder<Array> {
    abstract val position: Int

    abstract fun ensureCapacity(requiredCapacity: Int = position + 1)

    abstract fun build(): Array
}

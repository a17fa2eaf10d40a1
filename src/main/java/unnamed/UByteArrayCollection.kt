/*
 * Exposes a byte array as a read-only UByte collection. Each stored byte is converted to UByte on
 * read, and each queried UByte is converted back to Byte, so lookups compare raw bits.
 */
package unnamed

/**
 * A read-only `Collection` of [UByte] elements backed by a [ByteArray].
 *
 * @property storage The underlying array of the collection.
 */
class UByteArrayCollection(
    val storage: ByteArray
) : Collection<UByte> {
    class UByteIterator(private val array: ByteArray) : Iterator<UByte> {
        private var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun next(): UByte {
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUByte()
        }
    }

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun contains(element: UByte): Boolean = storage.contains(element.toByte())

    override fun containsAll(elements: Collection<UByte>): Boolean =
        (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }

    override fun iterator(): Iterator<UByte> = UByteIterator(storage)

    /**
     * Only another UByteArrayCollection with the same bytes in the same order is equal, matching
     * the content-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UByteArrayCollection) return false
        return storage.contentEquals(other.storage)
    }

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"
}

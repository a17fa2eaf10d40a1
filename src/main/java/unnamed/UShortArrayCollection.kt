/*
 * Presents a ShortArray as a read-only collection of unsigned shorts, holding the array itself
 * rather than a copy. Each element is read by reinterpreting its 16 bits. The iterator walks the
 * array by index, and equality and hash follow the array's contents.
 */
package unnamed

class UShortArrayCollection(val storage: ShortArray) : Collection<UShort> {
    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.isEmpty()
    /**
     * The UShort is turned back into the same 16 bits as a Short, so 65535u is looked up as -1.
     */
    override fun contains(element: UShort): Boolean = storage.contains(element.toShort())
    /**
     * Widening to Collection<*> lets elements that are not UShort at run time be tested. Any such
     * element, or any value not in the array, gives false, and an empty argument gives true.
     */
    override fun containsAll(elements: Collection<UShort>): Boolean =
        (elements as Collection<*>).all { it is UShort && contains(element = it) }


    override fun iterator(): Iterator<UShort> = UShortIterator(storage)

    // The backing arrays are compared by content, as they are hashed.
    override fun equals(other: Any?): Boolean = other is UShortArrayCollection && storage.contentEquals(other.storage)
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"

    class UShortIterator(private val array: ShortArray) : Iterator<UShort> {
        private var index = 0
        override fun hasNext(): Boolean = index < array.size
        override fun next(): UShort {
            if (index >= array.size) throw kotlin.NoSuchElementException(index.toString())
            // Reads, then advances the index. A stored -1 comes out as 65535u.
            return array[index++].toUShort()
        }
    }
}

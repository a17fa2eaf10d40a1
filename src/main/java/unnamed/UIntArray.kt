/*
 * Presents an IntArray as a read-only collection of UInt without copying it, reading each stored
 * Int's bits as unsigned. Lookups convert the UInt back to Int, and iteration walks the array by
 * index.
 */
package unnamed

inline class UIntArray(val storage: IntArray): Collection<UInt> {
    class Iterator(@JvmField val array: IntArray) : kotlin.collections.Iterator<UInt> {
        @JvmField
        var index: Int = 0

        override fun hasNext(): Boolean = index < array.size

        override fun next(): UInt {
            // Past the end it throws with the index as message, for example index 3 on a
            // three-element array.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            // Negative Ints come out as large values, for example -1 becomes 4294967295.
            return array[index++].toUInt()
        }
    }

    override fun contains(element: UInt): Boolean  {
        // Linear scan, so it takes time proportional to the size.
        return storage.contains(element.toInt())
    }

    override fun containsAll(elements: Collection<UInt>): Boolean  {
        // Elements that are not UInt make the check fail instead of throwing
        return (elements as Collection<*>).all { element -> element is UInt && storage.contains(element.toInt()) }
    }

    override fun isEmpty(): Boolean  {
        return storage.size == 0
    }

    override val size: Int
        get()  {
            return storage.size
        }

    override fun iterator(): kotlin.collections.Iterator<UInt>  {
        return Iterator(storage)
    }
}

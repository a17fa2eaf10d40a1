/*
 * Presents a window of another ClinicList, mapping each index onto the source by adding a fixed
 * offset.
 */
package unnamed

interface ClinicList<out E> : List<E> {
    class SubList<E>(
        private val source: ClinicList<E>,
        private val offset: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ClinicList<E> {
        override val size: Int
        override fun get(index: Int): E {
            checkIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRange(fromIndex, toIndex, size)
            // Nested views stay flat: offset 2 with subList(1, 3) reads source indices 3 and 4.
            return SubList(source, fromIndex + offset, offset + toIndex)
        }

        init {
            checkRange(offset, toIndex, source.size)
            size = toIndex - offset
        }
    }
}

/*
 * Holds a reusable two-element selection range; subclasses derive ranges from an index.
 */
package unnamed

abstract class TextSelection {
    val range = intArrayOf(0, 0)
    lateinit var text: String

    fun setRange(start: Int, end: Int): IntArray? {
        if ((start < 0) || (end < 0)) return null
        if (start == end) return null

        val result = range
        result[0] = start
        result[1] = end

        // Returns the shared array, so earlier results see later updates.
        return range
    }

    abstract fun computeRangeFrom(index: Int): IntArray?

    abstract fun computeRangeTo(index: Int): IntArray?
}

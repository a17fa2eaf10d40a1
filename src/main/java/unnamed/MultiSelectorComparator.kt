/*
 * Orders values by each selector in turn. The first selector that gives unequal values decides,
 * compareValues sorts null first, and all-equal values return 0.
 */
package unnamed

internal class MultiSelectorComparator<T>(private vararg val selectors: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        selectors.forEach { selector ->
            val result = compareValues(selector(o1), selector(o2))
            if (result != 0) return result
        }
        return 0
    }
}

/*
 * Provides comparators for untyped lists. SortComparator orders KeyedValue items by index, and
 * SelectionComparator orders EntryGroup.Entry items by sortKey(). Each fails at runtime on null or
 * any other type.
 */
package unnamed

internal class SortComparator : Comparator<Any?> {

    override fun compare(
        firstValue: Any?,
        secondValue: Any?
    ): Int {
        val left = firstValue as KeyedValue
        val right = secondValue as KeyedValue
        return left.index.compareTo(right.index)
    }
}

internal class SelectionComparator : Comparator<Any?> {

    override fun compare(
        firstValue: Any?,
        secondValue: Any?
    ): Int {
        val left = firstValue as EntryGroup.Entry
        val right = secondValue as EntryGroup.Entry
        return left.sortKey().compareTo(right.sortKey())
    }
}

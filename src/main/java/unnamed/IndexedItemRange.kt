/*
 * Covers a window of item indices. It records each item's key in an array ordered by position and
 * in a hash map from key to index, so that V turns an index into a key and Z turns a key back into
 * an index. Keys come from each interval's key function, or default to IndexKey.
 */
package unnamed

import kotlin.ranges.IntRange

class IndexedItemRange(
    nearestRange: IntRange,
    intervals: IntervalList<*>,
) : androidx.compose.foundation.lazy.layout.Code {
    val startIndex: Int
    val itemKeys: Array<Any?>
    val keyMap: OpenAddressHashMap<Any>

    init {
        val content = intervals.getIntervals()
        val first = nearestRange.first
        if (first < 0) throw IllegalStateException("negative nearestRange.first")
        // Clamps the window to the last item: a range of 5..20 over 10 items gives last 9 and a
        // count of 5.
        val last = minOf(nearestRange.last, content.size - 1)
        // A window starting past the final item, or an empty list, leaves nothing to index.
        if (last < first) {
            startIndex = 0
            itemKeys = emptyArray()
            keyMap = EmptyValueHolder.EMPTY
        } else {
            val count = last - first + 1
            itemKeys = arrayOfNulls(count)
            startIndex = first
            val newKeyMap = OpenAddressHashMap<Any>(count)
            content.forEach(first, last) {
                val contentKey = (it.value as IntervalList.ItemContent).key
                // Intersects the interval with the window: an interval starting at 3 with size 4
                // covers 3..6, so against 5..9 it yields 5..6.
                val startIndex = kotlin.math.max(first, it.startIndex)
                val endIndex = kotlin.math.min(last, it.startIndex + it.size - 1)
                for (index in startIndex..endIndex) {
                    // The key function receives the position within its interval, not the global
                    // index.
                    val key = contentKey?.invoke(index - it.startIndex) ?: IndexKey(index)
                    newKeyMap.putIndex(index, key)
                    // this.startIndex is the field (first), not the local intersection start that
                    // shadows it.
                    itemKeys[index - this.startIndex] = key
                }
            }
            keyMap = newKeyMap
        }
    }

    override fun V(index: Int): Any? {
        val relevantIndex = index - startIndex
        // Indices outside the window give null.
        return if (relevantIndex !in itemKeys.indices) null else itemKeys[relevantIndex]
    }

    override fun Z(key: Any): Int {
        val keyIndex = keyMap.findKeyIndex(key)
        // An absent key gives -1.
        return if (keyIndex >= 0) keyMap.values[keyIndex] else -1
    }
}

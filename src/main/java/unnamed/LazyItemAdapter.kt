/*
 * Exposes a TimelineBuilder's interval list as a lazy layout item provider: each global index is
 * found in its interval, turned into an offset from that interval's start, and handed to the
 * interval's content or type lambda. Keys come from the key-index map first and fall back to the
 * interval source, and equality and hashing depend only on the interval source.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composable

internal class LazyItemAdapter(
    private val state: LazyItemState,
    private val intervalSource: TimelineBuilder,
    override val itemScope: AnimateItemModifierFactory,
    itemProvider: KeyIndexMapImpl,
) : LazyItemProvider {

    private val itemProvider: LazyLayoutKeyIndexMap = itemProvider

    @Composable
    override fun RenderItem(index: Int, key: Any) {
        ThemedContent(key, index, state.pinnedItems) {
            val interval = intervalSource.intervalList.get(index)
            // For example, index 7 in an interval that starts at 5 gives local index 2.
            val localIndex = index - interval.start
            val block = (interval.value as IntervalContent).content

            block.invoke(itemScope, localIndex)
        }
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervalSource.getIntervals().get(index)
        val localIndex = index - interval.start
        return (interval.value as IntervalList.Interval)
            .type.invoke(localIndex)
    }

    override val itemCount: Int
        get() = intervalSource.getIntervals().size

    override val keyType: EmptyIndexList
        get() = EmptyIndexList

    override val intervals: LazyLayoutKeyIndexMap
        get() = itemProvider

    override fun getKey(index: Int): Any {
        return itemProvider.getKey(index) ?: intervalSource.getKey(index)
    }

    override fun getIndexOf(key: Any): Int {
        return itemProvider.getIndex(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemAdapter) return false
        // Adapters over the same interval source compare equal whatever their state or item scope,
        // which keeps this consistent with hashCode.
        return intervalSource == other.intervalSource
    }

    override fun hashCode(): Int {
        return intervalSource.hashCode()
    }
}

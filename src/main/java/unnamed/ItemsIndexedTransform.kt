/*
 * Lambda object, reused through instance, that sizes each grid item by passing its sortOrder
 * through TimeUtils2.fromSortOrder and wrapping the resulting Long in GridItemSpan.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.Function3

class ItemsIndexedTransform(arity: Int) : Lambda<GridItemSpan>(arity), Function3<ItemsIndexedScope, Int, OverviewItem, GridItemSpan> {
    companion object {
        @JvmField
        val instance = ItemsIndexedTransform(3)
    }

    override fun invoke(scope: ItemsIndexedScope, index: Int, item: OverviewItem): GridItemSpan {
        val itemSpan: Long = TimeUtils2.fromSortOrder(item.sortOrder)
        return GridItemSpan(itemSpan)
    }
}

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function3

/**
 * The span depends only on the item's sortOrder, which holds its span, and the scope and index are ignored.
 */
object ItemKeyFactory : Function3<LazyGridItemSpanScope, Int, OverviewItem, GridItemSpan> {
    override fun invoke(
        gridScope: LazyGridItemSpanScope,
        index: Int,
        overviewItem: OverviewItem,
    ): GridItemSpan = GridItemSpan(overviewItem.sortOrder)
}

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The span of a grid item that takes the whole line, such as a header above the items. */
object FullWidthSpan {
    @JvmField
    val instance: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
}

/*
 * Fills a lazy list with one header item built from the bookings state, followed by one item per
 * booking.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import coil.ImageLoader
import androidx.compose.runtime.internal.composableLambdaInstance
@Suppress("ComposableLambdaParameterPosition")
internal class LazyListContent2(
    private val state: BookingsState,
    private val provider: ImageLoader,
    private val onSave: (String, String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onDelete: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val ip = state
        val np1 = ItemTitleContent(ip)
        // Header item with no key and no content type, placed before the booking rows.
        p1.item(null, null, composableLambdaInstance(1273959323, true, np1))
        val list = ip.bookings
        val size = list.size
        val op1: ItemCodeSelector? = ItemCodeSelector
        // The value assigned just above is never null, so items always get keys from
        // ItemKeySelector.
        val sp1 = if (op1 != null) ItemKeySelector(op1, list, 0) else null
        val tp1 = ItemContentType(IndexRangeMapper.ResultNull, 0, list)
        val ap = MessageComposable(list, provider, onSave, onSelect, onDelete)
        // The item count comes from the list size read during this call, and each row's composable
        // gets the callbacks captured by this class.
        p1.items(size, sp1, tp1, composableLambdaInstance(-632812321, true, ap))
    }
}

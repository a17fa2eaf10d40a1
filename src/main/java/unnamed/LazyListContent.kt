/*
 * Adds one lazy list item per entry of stateCode.availableDates, with a content type and content
 * for each item built from itemBuilder.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    @JvmField val stateCode: SlotItem.Loaded,
    @JvmField val itemBuilder: (UiSlot) -> Unit,
) : ArityLambda(1), Function1<LazyListScope, Unit> {

    override fun invoke(p: LazyListScope) {
        val list = stateCode.availableDates
        val size = list.size
        val keyFunction = IndexedFunction1.instance
        // Keys are supplied only when IndexedFunction1.instance is non-null; otherwise null is
        // passed and the list uses its default position-based keys.
        val keyProvider = if (keyFunction != null) KeyProvider(keyFunction, list, 1) else null
        val contentType = ContentType1(DefaultContentTypes.instance, 1, list)
        val itemContent = LazyItemContent1(list, itemBuilder, 1)
        p.items(size, keyProvider, contentType, RestartableLambda(-632812321, true, itemContent))
    }
}

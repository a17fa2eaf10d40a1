/*
 * Suspendable callback that ignores the scope it is given and, when run, scrolls the owner's lazy
 * layout state to the item at index id.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import kotlinx.coroutines.CoroutineScope

class CachedSemanticsUpdate(
    private val owner: LazyLayoutSemanticsModifierNode,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.state.scrollToItem(id)
    }
}

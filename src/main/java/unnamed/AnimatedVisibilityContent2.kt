/*
 * Renders a ChildCard for the item inside an animated-visibility scope, or nothing when the item
 * is null.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.Supplement.FirstLastSupplement

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent2(
    item: EditableAddChildItem?,
    onPersonalNumberChange: (String) -> Unit,
    onSupplementChange: (FirstLastSupplement, String, String) -> Unit
) {
    item?.let {
        ChildCard(
            editableItem = it,
            onPersonalNumberChange = onPersonalNumberChange,
            onSupplementChange = remember(onSupplementChange, it) {
                // The wrapper is rebuilt only when the callback or the item changes. Otherwise
                // ChildCard gets the same SupplementConsumer instance across recompositions.
                SupplementConsumer(onSupplementChange, it)
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/*
 * Runs a suspending drag block on the anchored draggable state through DrawerAnimation.mutate,
 * passing the current drag scope as the surface.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DragScope

suspend fun <T> AnchoredDraggableState<T>.anchoredDragSuspend(
    block: suspend AnchoredDragScope.(DragScope<T>) -> Unit,
) {
    DrawerAnimation.mutate(
        surface = { currentDragScope },
        operation = { dragState.block(it) }
    )
}

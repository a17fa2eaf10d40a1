@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitPointerSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Handles one drag gesture.
 *
 * Unless [canDrag] returns false, the touch slop has to be passed first; otherwise the initial
 * down is consumed and used as the drag start. The start is reported to [onDragStart] and
 * [onDrag], every further move to [onDrag]. The gesture ends with [onDragEnd] when the pointer
 * is released, or with [onDragCancel] when the drag is consumed elsewhere.
 */
suspend fun AwaitPointerEventScope.dragGesturesSuspend(
    canDrag: () -> Boolean,
    orientation: Orientation?,
    onDragStart: (PointerInputChange, Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDragCancel: () -> Unit,
) {
    // The Initial pass sees the down before descendants, so consuming it here hides it from them
    // when dragging starts at once.
    val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val awaitTouchSlop = canDrag()
    if (!awaitTouchSlop) {
        initialDown.consume()
    }
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = Offset.Zero
    var dragChange: PointerInputChange?
    if (awaitTouchSlop) {
        // Repeat until the slop is passed by a change that nobody else consumed
        do {
            dragChange = awaitPointerSlopOrCancellation(down.id, down.type, orientation) { change, over ->
                change.consume()
                // Keeps the distance past the slop, so the first onDrag does not jump.
                overSlop = over
            }
        } while (dragChange != null && !dragChange.isConsumed)
    } else {
        dragChange = initialDown
    }
    // Null means the pointer was lifted before the slop was passed; no callback runs.
    if (dragChange == null) return
    onDragStart(dragChange, overSlop)
    // The start change is also the first drag step; overSlop stays Zero when no slop was awaited.
    onDrag(dragChange, overSlop)
    val upEvent = drag(
        pointerId = dragChange.id,
        orientation = orientation,
        onDrag = {
            onDrag(it, it.positionChange())
            it.consume()
        },
        motionConsumed = { it.isConsumed }
    )
    if (upEvent == null) {
        onDragCancel()
    } else {
        onDragEnd(upEvent)
    }
}

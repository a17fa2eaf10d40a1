/*
 * Suspending pointer helpers that follow one pointer through incoming events and switch to another
 * still-pressed pointer when the tracked one lifts. drag calls awaitDragOrCancellation repeatedly,
 * passes each movement to onDrag, and keeps following whatever id the last change carried.
 * awaitLongPressOrCancellation waits out the long-press timeout and yields a change only if that
 * timeout fires. isPointerGone is the shared entry check.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange

object DragGestures {
    @JvmField
    val DragSlopScale: Float = 0.125f / 18f

    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitDragOrCancellation(pointerId: Long): PointerInputChange? {
        // A pointer that is no longer pressed in the current event cannot be tracked, so null is
        // returned before any waiting.
        if (isPointerGone(currentEvent, pointerId)) {
            return null
        }
        var pointer = pointerId
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // An event that does not contain the tracked pointer ends tracking with null.
            val dragEvent = event.changes.firstOrNull { PointerIds.isSameId(it.id, pointer) } ?: return null
            if (PointerChanges.changedToUpIgnoreConsumed(dragEvent)) {
                // the tracked pointer went up: continue with another pointer that is still pressed
                val otherDown = event.changes.firstOrNull { it.pressed }
                if (otherDown == null) {
                    // When the last pointer lifts, the up change is returned unless it is
                    // consumed, so drag can see the release and report true.
                    return if (!dragEvent.isConsumed) dragEvent else null
                }
                pointer = otherDown.id
            } else if (!Offsets.equal(PointerChanges.positionChange(dragEvent, true), 0L)) {
                return if (!dragEvent.isConsumed) dragEvent else null
            }
        }
    }

    @JvmStatic
    suspend fun AwaitPointerEventScope.drag(pointerId: Long, onDrag: (PointerInputChange) -> Unit): Boolean {
        var pointer = pointerId
        while (true) {
            // Null means the pointer vanished or its change was consumed, and that is reported as
            // false.
            val change = awaitDragOrCancellation(pointer) ?: return false
            if (PointerChanges.changedToUpIgnoreConsumed(change)) {
                return true
            }
            onDrag.invoke(change)
            // This may be a different id from the starting one after a handover.
            pointer = change.id
        }
    }

    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitLongPressOrCancellation(pointerId: Long): PointerInputChange? {
        if (isPointerGone(currentEvent, pointerId)) {
            return null
        }
        val initialDown = currentEvent.changes.firstOrNull { PointerIds.isSameId(it.id, pointerId) } ?: return null
        var longPress: PointerInputChange? = null
        var currentDown = initialDown
        val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        // If the loop finishes before the timeout, the press ended or was cancelled and the result
        // is null. Only the timeout exception produces a long press.
        return try {
            withTimeout(longPressTimeout) {
                var finished = false
                while (!finished) {
                    val motionEvent = awaitPointerEvent(PointerEventPass.Main)
                    // The wait ends once every pointer is up.
                    if (motionEvent.changes.all { PointerChanges.changedToUpIgnoreConsumed(it) }) {
                        finished = true
                    }
                    // A change consumed by someone else, or one that moves outside the bounds plus
                    // the extended touch padding, ends the wait.
                    if (motionEvent.changes.any {
                            it.isConsumed || PointerChanges.isOutOfBounds(it, size, extendedTouchPadding)
                        }) {
                        finished = true
                    }
                    // a change consumed in the final pass cancels the long press
                    val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
                    // This second await returns the same event at the final pass, after other
                    // handlers have had their chance to consume it.
                    if (consumeCheck.changes.any { it.isConsumed }) {
                        finished = true
                    }
                    // If the tracked pointer lifted while another is still down, the wait
                    // continues with that pointer as the candidate.
                    if (isPointerGone(motionEvent, currentDown.id)) {
                        val newPressed = motionEvent.changes.firstOrNull { it.pressed }
                        if (newPressed != null) {
                            currentDown = newPressed
                            longPress = currentDown
                        } else {
                            finished = true
                        }
                    } else {
                        longPress = motionEvent.changes.firstOrNull { PointerIds.isSameId(it.id, currentDown.id) }
                    }
                }
            }
            null
        } catch (e: PointerEventTimeoutCancellationException) {
            // On timeout, the latest change of the tracked pointer is returned, or the initial
            // down if no event arrived in time.
            longPress ?: initialDown
        }
    }

    @JvmStatic
    fun isPointerGone(event: PointerEvent, id: Long): Boolean {
        val firstOrNull = event.changes.firstOrNull {
            PointerIds.isSameId(it.id, id)
        }
        // A pointer counts as gone if it is absent from the event or present but no longer
        // pressed.
        return !(firstOrNull != null && firstOrNull.pressed)
    }
}

package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * For each gesture, waits for the first down event and hands it to the matching selection handler.
 */
suspend fun PointerInputScope.selectionGestureInput(
    selectionManager: EventBuffer,
    gestureState: ProgressListener
) {
    // One tracker per input scope, reused for every gesture.
    val velocityTracker = RequestState(viewConfiguration)

    awaitGestures(this) {
        val event = awaitChanges(it)
        // Events flagged but failing the button or consumption check go to neither handler.
        if (event.allFlagged() && (event.buttons and 0x21) != 0 && event.changes.none(PointerInputSession::isConsumed)) {
            trackVelocity(it, selectionManager, velocityTracker, event)
        } else if (!event.allFlagged()) {
            debounceEmit(it, gestureState, event)
        }
    }
}

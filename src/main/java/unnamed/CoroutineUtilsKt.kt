/*
 * Pointer-input helpers for Compose. produceFlow starts a gesture loop that waits for an event in
 * which all pointers have just gone down and passes it to a callback. Two private handlers then
 * follow such a press: one reports a long press followed by a drag to a listener, and the other
 * counts repeated taps and reports presses and drags with a tap-count category. isMouseEvent
 * checks whether every change in an event comes from a mouse.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import java.util.concurrent.CancellationException

fun produceFlow(
    block: (PointerEvent) -> Unit,
): Modifier {
    // Because the key is fixed, the pointer-input coroutine is not restarted on recomposition.
    return Modifier
        .pointerInput(PRODUCE_ID) {
            awaitEachGesture {
                // awaitEachGesture runs this block again for each new gesture once every pointer
                // from the previous gesture is up.
                block(awaitResult())
            }
        }
}



// Waits for an event in which every pointer has just gone down.
private suspend fun AwaitPointerEventScope.awaitResult(): PointerEvent {
    var event: PointerEvent
    do
    {
        event = awaitPointerEvent(PointerEventPass.Main)
        val count =
            event
            .changes
            .count { pointerChange -> pointerChange.changedToDown() }

        // This is true only when all changes went down. For example, 2 of 2 changes down ends the
        // loop, while 1 of 2 keeps it waiting; an event with no changes also passes, because 0 >=
        // 0.
        val flag = count >= event
                .changes
                .size
    }
    while (!flag)
    return event
}

private suspend fun AwaitPointerEventScope.debounceEmit(
    listener: LongPressDragListener,
    result: PointerEvent
) {
    try {
        val firstChange = result
            .changes
            .first()

        // If the pointer lifts or the gesture is consumed before the long-press timeout, the
        // result is null and nothing is reported.
        val longPress =
            awaitLongPressOrCancellation(firstChange.id)
                ?: return

        // Mouse pointers use a scaled touch slop.
        val slop =
            viewConfiguration
                .run { if (firstChange.type == PointerType.Mouse) touchSlop * W80.Code else touchSlop }

        // The long press is reported only if the pointer stayed within the slop. For example, with
        // a slop of 8 and a distance of 10, nothing is reported.
        val isDraggingLess =
            firstChange
                .position
                .minus(longPress.position)
                .getDistance() < slop

        if (isDraggingLess) {
            listener.onDragStart(longPress.position)

            // drag returns true when the pointer lifts normally and false when the drag is
            // consumed elsewhere.
            if (drag(longPress.id) { change -> listener.onDrag(change) }) {
                currentEvent
                    .changes
                    .forEach {
                        if (it.changedToUp()) it.consume()
                    }
                listener.onDragEnd()
            } else {
                listener.onCancel()
            }
        }
    }
    catch (e: CancellationException) {
        listener.onCancel()
        throw e
    }

}

private suspend fun AwaitPointerEventScope.trackVelocity(
    listener: TapListener,
    state: DragState,
    result: PointerEvent
) {
    val prevChange = state
        .prevChange

    val mChange = result
        .changes[0]

    // A press counts as a repeated tap only if it falls within the double-tap timeout and within
    // the slop of the previous press. For example, a press 150 ms after the last one, with a 300
    // ms timeout and a 3 px distance under a slop of 8, raises count from 1 to 2.
    if (prevChange != null) {
        val timeDiff = mChange.uptimeMillis - prevChange.uptimeMillis
        val viewConfiguration = state
            .viewConfiguration

        if (timeDiff < viewConfiguration.doubleTapTimeoutMillis) {

            // Mouse pointers use a scaled touch slop.
            val slop = viewConfiguration
                .run { if (prevChange.type == PointerType.Mouse) touchSlop * W80.Code else touchSlop }

            if (
                prevChange
                    .position
                    .minus(mChange.position)
                    .getDistance() < slop
            ) {
                state.count++
            } else {
                state.count = 1
            }

        } else {
            state.count = 1
        }
    }
    else {
        state.count = 1
    }
    state.prevChange = mChange

    // Every count above 2 maps to Third.
    val factory: RequestFactory = when (state
        .count) {
        1 -> RequestFactory.First
        2 -> RequestFactory.Second
        else -> RequestFactory.Third
    }

    // If the listener rejects the press, no drag is tracked and clear is not called.
    if (!listener.onPress(mChange.position, factory)) {
        return
    }
    if (drag(mChange.id) { change -> listener.onDrag(change, factory) }) {
        currentEvent
            .changes
            .forEach {
                if (it.changedToUp()) it.consume()
            }
    }
    // Reached whether drag returned true or false.
    listener.clear()
}

/**
 * Returns true for an event with no changes, because all on an empty list is true.
 */
fun isMouseEvent(event: PointerEvent): Boolean =
    event
        .changes
        .all { it.type == PointerType.Mouse }

private const val PRODUCE_ID = 8675309

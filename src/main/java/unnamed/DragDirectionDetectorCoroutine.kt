/*
 * For each gesture, stores in drawState.dragOffset the vector from the first press to the point
 * where the pointers lift. The offset is reset to zero on every press. Events are read in the
 * Initial pass and the down may already be consumed, so the gesture is seen before descendants
 * handle it.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.dragDirectionDetector(drawState: DrawState) {
    coroutineScope {
        awaitEachGesture {
            val start = awaitFirstDown(requireUnconsumed = false,
                pass = PointerEventPass.Initial
            )
            drawState.dragOffset.value = Offset.Zero

            var pointer: PointerInputChange? = null
            // Waits for an event in which every change is an up, then takes the first change as
            // the release point. For example, a down at (10, 10) and an up at (40, 25) give (30,
            // 15).
            while (pointer == null) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                if (event.changes.all { it.changedToUp() })
                    pointer = event.changes[0]
            }

            val offset = pointer.position - start.position

            drawState.dragOffset.value = offset
        }
    }
}

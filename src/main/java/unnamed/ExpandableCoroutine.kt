/*
 * Turns a press and release on a pointer-input area into an onClick call. It watches events in the
 * initial pass, so the press is seen before child handlers get it. expandable runs inside a
 * PointerInputScope, and every gesture starts a fresh wait through the same ClickGesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ExpandableCoroutine(
    private val onClick: () -> Unit
) {

    suspend fun PointerInputScope.expandable() {
        val gesture = ClickGesture(onClick)
        awaitEachGesture { with(gesture) { handle() } }
    }

    // Calls onClick once a press that was seen in the initial pass is released
    class ClickGesture(
        private val onClick: () -> Unit
    ) {

        suspend fun AwaitPointerEventScope.handle() {
            awaitFirstDown(pass = PointerEventPass.Initial)
            val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
            // A null up means the gesture was cancelled, so no click fires.
            if (up != null) onClick()
        }
    }
}

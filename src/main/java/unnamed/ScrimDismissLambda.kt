package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Calls onDismiss on every tap received by the scrim.
class ScrimDismissLambda(
    val onDismiss: () -> Unit,
) {
    suspend fun invokeSuspend(scope: PointerInputScope) {
        // Only taps are handled here; other pointer gestures reach no callback.
        scope.detectTapGestures(
            onTap = { onDismiss() },
        )
    }
}

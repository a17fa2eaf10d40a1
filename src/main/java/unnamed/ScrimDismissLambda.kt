package unnamed

import androidx.compose.foundation.gestures.detectTapGestures

// Calls onDismiss on every tap received by the scrim.
class ScrimDismissLambda(
    val onDismiss: () -> Unit,
) {
    suspend fun invokeSuspend(scope: PointerScope) {
        // Only taps are handled here; other pointer gestures reach no callback.
        scope.detectTapGestures(
            onTap = { onDismiss() },
        )
    }
}

/*
 * Shows the copied-text message of a TextCopied event as a short snackbar with no action label,
 * after resolving the message against the context.
 */
package unnamed

import android.content.Context
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.CoroutineScope

class ChatScreenEffect (
    private val snackbarHost: SnackbarHostState,
    private val event: NavigationEvent7.TextCopied,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val message = event.message.resolve(context)
        // showSnackbar suspends until the snackbar is dismissed, so invoke returns only then.
        snackbarHost.showSnackbar(message, null, SnackbarDuration.Short)
    }
}

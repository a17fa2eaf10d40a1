package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ChatScreenEffect (
    private val snackbarHost: SnackbarHostState,
    private val event: NavigationEvent.TextCopied,
    private val context: Context,
) {
    /**
     * The message is resolved against context only when the effect runs, then shown in
     * snackbarHost.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val message = event.messageProvider.resolve(context)
        showSnackbar(snackbarHostState = snackbarHost, text = message)
    }
}

/*
 * Casts the event to ShowSnackBar, resolves its message with the context and shows it through
 * snackbar.
 */
package unnamed

import android.content.Context

private suspend fun loadChatScreen(
    chatRepository: CoroutineContext3,
    chatStateHolder: NavigationEvent7,
    context: Context
) {
    snackbar(
        chatRepository,
        (chatStateHolder as NavigationEvent7.ShowSnackBar).message.resolve(context)
    )
}

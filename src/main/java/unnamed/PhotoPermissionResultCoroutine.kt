/*
 * Launches a job in scope that loads the photo permission text from context's resources and shows
 * it through the chat screen's message helper.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class PhotoPermissionResultCoroutine(
    val scope: CoroutineScope,
    val chatState: CoroutineContext3,
    val context: Context,
) {
    fun invokeSuspend() {
        scope.launchJob {
            val message = context.getResources().getString(R.string.photo_permission_text)
            ChatScreenKt.showMessage(chatState, context, message)
        }
    }
}

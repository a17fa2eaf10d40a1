/*
 * Shows the image-permission-denied message from a coroutine launched in scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that shows the photo gallery permission message.
 */
internal class PhotoGalleryPermissionCoroutine(
    private val scope: CoroutineScope, private val state: PhotoGalleryView2,
    private val context: Context
) {
    operator fun invoke() {
        scope.launch {
            // The cast requires context to be a BaseActivity; any other Context throws
            // ClassCastException inside the launched coroutine.
            val message = (context as BaseActivity).resources.getString(R.string.message_image_permission_denied)
            showPermissionMessage(state, context, message)
        }
    }
}

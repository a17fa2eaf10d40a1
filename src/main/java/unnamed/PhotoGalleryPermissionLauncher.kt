/*
 * Starts a gallery permission request in the given scope, passing along a rationale text read from
 * resources.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchPhotoGalleryPermission(
        scope: CoroutineScope,
        permissionState: GalleryPermissionRequester,
        context: Context,
) {
    scope.launch {
        // The context must be a BaseActivity; otherwise the cast throws inside the launched
        // coroutine.
        val rationale = (context as BaseActivity).resources.getString(R.string.pick_photo_permission_rationale)
        requestGalleryPermission(permissionState, context, rationale)
    }
}

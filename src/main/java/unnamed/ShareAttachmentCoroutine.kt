/*
 * Tries to share a chat attachment and saves it when sharing fails. From API 29 on it saves
 * without a permission check; below that it downloads only once the write permission is granted,
 * and otherwise requests it.
 */
package unnamed

import android.os.Build
import androidx.fragment.app.S
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shares the attachment if possible, otherwise saves it to storage
class ShareAttachmentCoroutine(
    val activity: S,
    val attachment: ChatViewModel.ChatNavigationEvent.NavigateToFileDownload,
    val fragment: ChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val attachment = attachment
        // A false result from tryShare is the only path into saving.
        if (!AttachmentSharing.tryShare(activity, attachment.url)) {
            // Android 10 and above need no storage permission
            val isScopedStorage = Build.VERSION.SDK_INT >= 29
            val fileName = attachment.fileName
            val url = attachment.url
            if (isScopedStorage) {
                val downloader = fragment.viewModel.attachmentDownloader
                // The save runs in the downloader's own scope, not in the scope passed to invoke.
                downloader.scope.launch(block = SaveAttachmentTask(url, downloader, fileName, null))
            } else {
                val context = fragment.requireContext()
                // Below API 29 the write permission is checked first; when it is granted, the
                // download starts at once.
                if (PermissionChecks.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    fragment.viewModel.attachmentDownloader.download(url, fileName)
                } else {
                    // Remember the request until the permission result arrives
                    fragment.pendingDownload = attachment
                    fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        }
    }
}

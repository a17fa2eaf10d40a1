package unnamed

import com.google.android.material.snackbar.Snackbar

/**
 * The results of the chat's attachment downloads (to the phone's Downloads folder): a snackbar with
 * the saved file and an Open action that shows the downloads, or one that tells the download failed.
 */
internal suspend fun ObserveUiStateCoroutine(chatFragment: ChatFragment) {
    with(chatFragment) {
        chatViewModel.state.progress.collect { state ->
            if (state is AttachmentDownloader.DownloadResult.Success) {
                Snackbar
                    .make(
                        bindings.root,
                        getString(R.string.chat_attachment_succeded) + " " + state.downloadPath,
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        // Tapping Open shows the downloads (OwnerClickListener).
                        setAction(getString(R.string.open), OwnerClickListener(this@with))
                    }.show()
            } else if (state is AttachmentDownloader.DownloadResult.Error) {
                Snackbar
                    .make(
                        bindings.root,
                        getString(R.string.chat_attachment_failed),
                        Snackbar.LENGTH_SHORT
                    ).show()
            }
        }
    }
}

package unnamed

import com.google.android.material.snackbar.Snackbar

internal suspend fun ObserveUiStateCoroutine(chatFragment: ChatFragment) {
    with(chatFragment) {
        chatViewModel.state.uiStateFlow.collect { state ->
            if (state is UiState.DownloadAttDetails) {
                Snackbar
                    .make(
                        bindings.root,
                        getString(R.string.chat_attachment_succeded) + " " + state.file,
                        Snackbar.LENGTH_SHORT
                    ).apply {
                        // Tapping Open hands the fragment to AttachmentHandler.
                        setAction(getString(R.string.open), AttachmentHandler(this@with))
                    }.show()
            } else if (state is UiState.DownloadAttFailed) {
                Snackbar
                    .make(
                        bindings.root,
                        getString(R.string.chat_attachment_failed),
                        Snackbar.LENGTH_SHORT
                    ).show()
            }
            // Cancels uiStateJob after every collected state, whichever branch ran, including
            // states neither branch handles.
            chatViewModel.state.uiStateJob.cancel()
        }
    }
}

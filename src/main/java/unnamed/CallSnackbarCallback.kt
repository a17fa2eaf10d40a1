package unnamed

import com.google.android.material.snackbar.Snackbar

internal class CallSnackbarCallback(private val fragment: CallFragment) : Snackbar.Callback() {

    /**
     * Wywoływane gdy snackbar jest odsuwany z ekranu. Po zamknięciu z powodu upływu czasu
     * wywołuje [CallViewModel.openEConversation].
     */
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        // Only a timeout opens the conversation. Swipes, action clicks and manual dismissals do
        // nothing here.
        if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
            fragment.viewModel.openEConversation()
        }
    }
}

package unnamed

/**
 * Runs when the link span in the dialog message is clicked.
 */
internal class SpannedClickFunction(private val receiver: InfoDialogFragment) : () -> Unit {
    override fun invoke() {
        // Resolves the listener and the dialog id, then closes the dialog.
        receiver.getListener()
        receiver.requireArguments().getInt(InfoDialogFragment.ARG_DIALOG_ID, 0)
        receiver.dismiss()
    }
}

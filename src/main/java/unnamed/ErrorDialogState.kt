package unnamed

/**
 * Sealed, so a when over it needs no else branch.
 */
sealed interface ErrorDialogState {
    data object Hidden : ErrorDialogState
    data class Visible(val dialogData: DialogData2) : ErrorDialogState

    companion object {
        /**
         * Visible, under the name part of the callers build it with.
         */
        fun VisibleState(data: DialogData2): ErrorDialogState = Visible(data)
    }
}

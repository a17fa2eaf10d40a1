package unnamed

/**
 * Both dialogs default to hidden and are set independently of each other.
 */
data class SubcategoryUiDialogStates(
    val closedHoursDialogState: ErrorDialogState = ErrorDialogState.Hidden,
    val errorDialogState: ErrorDialogState = ErrorDialogState.Hidden,
)

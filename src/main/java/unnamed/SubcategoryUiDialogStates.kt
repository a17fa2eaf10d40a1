/*
 * Holds the visibility of the closed-hours and error dialogs, both hidden by default.
 */
package unnamed

data class SubcategoryUiDialogStates(
    val closedHoursDialogState: VisibilityState = VisibilityState.Hidden,
    val errorDialogState: VisibilityState = VisibilityState.Hidden,
)

/*
 * Shows the error dialog and the closed-hours dialog from dialogStates, each through StateDialog
 * with its own confirm handler; only the closed-hours dialog reacts to dismiss.
 */
@file:JvmName("ClosedHoursDialogs")

package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Show(
    onConfirmErrorDialog: () -> Unit,
    onConfirmClosedHoursDialog: () -> Unit,
    onDismissClosedHoursDialog: () -> Unit,
    dialogStates: SubcategoryUiDialogStates
) {
    // The error dialog has nothing to do on dismiss.
    StateDialog(
        dialogStates.errorDialogState,
        {},
        onConfirmErrorDialog
    )

    StateDialog(
        dialogStates.closedHoursDialogState,
        onDismissClosedHoursDialog,
        onConfirmClosedHoursDialog
    )
}

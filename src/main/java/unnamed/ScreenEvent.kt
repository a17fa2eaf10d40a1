/*
 * Sealed set of screen events; only ShowErrorDialog carries data, a DialogData2 payload.
 */
package unnamed

sealed interface ScreenEvent {
    data object NavigateBack : ScreenEvent
    data object Done : ScreenEvent
    data object ShowConfirmDeletionDialog : ScreenEvent
    data object ShowDoseWasDeleted : ScreenEvent
    data class ShowErrorDialog(val dialogData: DialogData2) : ScreenEvent
}

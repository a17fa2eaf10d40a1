package unnamed

/**
 * Whether a dialog shows: Hidden, or Visible with its contents. VisibleState is the name most
 * callers build it under.
 */
sealed interface VisibilityState {
    data object Hidden : VisibilityState

    open class Visible(val dialogData: CommonDialogData) : VisibilityState

    class VisibleState(dialogData: CommonDialogData) : Visible(dialogData)
}

/*
 * Holds one screen's UI state, whose content is either NotListed or a Clinic carrying a patient
 * profile.
 */
package unnamed

data class ScreenState4(
    val showLoadingIndicator: Boolean,
    val toolbarTitle: UiText,
    val errorDialogState: VisibilityState,
    val content: ScreenContent
) {
    /**
     * Overridden so the printed name reads State rather than ScreenState4.
     */
    override fun toString(): String =
        "State(showLoadingIndicator=$showLoadingIndicator, toolbarTitle=$toolbarTitle, errorDialogState=$errorDialogState, content=$content)"

    sealed interface ScreenContent {
        data object NotListed : ScreenContent
        data class Clinic(val patientInfo: Profile) : ScreenContent
    }
}

/*
 * Clinic screen state; toString is overridden so it prints under the name State with all three
 * fields.
 */
package unnamed

data class ClinicState(
    val showLoadingIndicator: Boolean,
    val collabodocClinic: ClinicDetails?,
    val failedToInitializeDialogState: VisibilityState
) {
    override fun toString(): String =
        "State(showLoadingIndicator=$showLoadingIndicator, collabodocClinic=$collabodocClinic, failedToInitializeDialogState=$failedToInitializeDialogState)"
}

/*
 * Two UI dialog states: hidden, or shown with the patient data it displays.
 */
package unnamed

sealed interface DialogState {
    data object Gone : DialogState
    data class Visible(val dialogData: PatientDialogData) : DialogState
}

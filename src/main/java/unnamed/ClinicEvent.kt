/*
 * A sealed set of event types, each carrying only the clinic id, category id or patient info it
 * needs; because it is sealed, a when over ClinicEvent can be exhaustive without an else branch.
 */
package unnamed

sealed interface ClinicEvent {
    data class MyClinicPressed(val clinicId: String, val categoryId: Int) : ClinicEvent
    data class CategoryPressed(val categoryId: Int) : ClinicEvent
    data class BookUrgentCarePressed(val clinicId: String) : ClinicEvent
    data class BookSkinCarePressed(val clinicId: String) : ClinicEvent
    data class BookNightlyUrgentCarePressed(val clinicId: String) : ClinicEvent
    /**
     * Events without data are data objects, so each is a single instance with equality and
     * toString generated.
     */
    data object UserPressedOkOnFailedToInitializeError : ClinicEvent
    data object UserPressedCallBooking : ClinicEvent
    data object UserPressedGoToDigitalCare : ClinicEvent
    data object UserPressedBookUrgentTreatmentCentre : ClinicEvent
    data object UserPressedClinicPhoneNumber : ClinicEvent
    data object CreateConversationErrorDialogDismissed : ClinicEvent
    data class LoadData(val patientInfo: PatientInfo) : ClinicEvent
}

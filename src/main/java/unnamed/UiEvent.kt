/*
 * Defines the closed set of screen events: four argument-free objects and two data classes that
 * carry doctor profiles.
 */
package unnamed

sealed interface UiEvent {
    data object AddChild: UiEvent
    data object OnSuccessDialogDismissed: UiEvent

    data object ForceUpdateProfiles : UiEvent
    data object ProcessBankIdResult : UiEvent
    data class UserSelectedProfile(val profile: DoctorProfile) : UiEvent
    data class UserPressedGetListed(
        val clinicId: String,
        val patientIdsToList: List<DoctorProfile>
    ) : UiEvent
}

package unnamed

import se.elnefen.clinic.service.models.SignMode

// The select-profile-to-list screen's state, actions and tracking, as SelectProfileToListViewModel
// and ProfileSelectionFragment use them.

/**
 * The profiles that can be listed, the clinic they are listed at, the confirm button and the
 * success dialog.
 */
data class ListingState(
    val patients: List<DoctorProfile>,
    val clinicName: String,
    val clinicId: String,
    val listingConfirmEnabled: Boolean,
    val isButtonInProgress: Boolean,
    val signProviderData: SignProviders,
    val signMode: SignMode,
    val listingSuccessDialog: CommonDialogData?,
)

/** The sign provider the confirm button shows: the clinic's first sign type takes ALTERNATE. */
enum class SignProviders {
    DEFAULT,
    ALTERNATE,
}

/** What the select-profile-to-list screen asks of its view model. */
sealed interface SelectProfileToListAction {
    data class UserSelectedProfile(val profile: DoctorProfile) : SelectProfileToListAction

    data class UserPressedGetListed(val patientIdsToList: List<DoctorProfile>) : SelectProfileToListAction

    data object ProcessBankIdResult : SelectProfileToListAction

    data object ForceUpdateProfiles : SelectProfileToListAction

    data object OnSuccessDialogDismissed : SelectProfileToListAction

    data object AddChild : SelectProfileToListAction
}

/**
 * Tracks the select-profile-to-list screen: the profiles shown, get listed and add child pressed.
 */
class AnalyticsTracker3(private val analytics: Analytics) {
    fun trackProfilesLoaded() = analytics.trackEvent("listing.select_profile.profiles_loaded", emptyMap())

    fun trackGetListedPressed() = analytics.trackEvent("listing.select_profile.get_listed_pressed", emptyMap())

    fun trackAddChildPressed() = analytics.trackEvent("listing.select_profile.add_child_pressed", emptyMap())
}

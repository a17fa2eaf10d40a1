package unnamed

import se.elnefen.clinic.models.Location

/**
 * The listing clinic information screen: the clinic as loaded (placeholders until then), whether
 * the listing button shows, the error dialog (visibility) and the success dialog.
 */
data class ListingClinicInformationUiState(
    val clinicId: String,
    val address: String,
    val name: String,
    val phoneNumber: String?,
    val offers: List<String>,
    val location: Location?,
    val isOpen: Boolean,
    val openingHours: String,
    val openingHoursText: String?,
    val isLoading: Boolean,
    val visibility: VisibilityState,
    val showListingButton: Boolean,
    val dialog: CommonDialogData?,
    /** The links of the clinic's contact persons; the clinic data gives none yet. */
    val contactPersons: List<String> = emptyList(),
)

/*
 * Defines the closed set of navigation requests a screen can emit, each variant carrying only the
 * data its destination needs. Because the interface is sealed, a when over it can cover every
 * variant without an else branch.
 */
package unnamed

import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType

sealed interface NavigationEvent5 {
    data object NavigateToAddChild : NavigationEvent5

    data class NavigateToClinicFormListing(
        val clinicId: String,
        val listPatients: ArrayList<String>
    ) : NavigationEvent5

    data class NavigateToSignWithBankId(
        val redirectUrl : String
    ) : NavigationEvent5

    data class NavigateToErrorDialog(
        val dialogData: CommonDialogData
    ): NavigationEvent5

    /**
     * Every field is nullable and defaults to null, so the event can be built from any subset of
     * values, and the receiver must handle missing ones.
     */
    data class NavigateToAutomatedFlow(
        val clinicName: String? = null,
        val clinicId: String? = null,
        val url: String? = null,
        val origin : ListingOrigin? = null,
        val listing1177PostData: Listing1177PostData? = null,
        val patientId: String? = null,
        val patientType: PatientType? = null
    ) : NavigationEvent5

    /**
     * Only selectedCategory may be null here.
     */
    data class CloseListing(
        val origin: ListingOrigin,
        val clinicName: String,
        val selectedCategory: ListingCategory?
    ) : NavigationEvent5

    data class NavigateTo1177ListingForm(
        val firstSupportedClinicTitle: String,
        val url: String,
        val listerNumber: Int,
        val origin: ListingOrigin
    ) : NavigationEvent5
}

/*
 * Lists the navigation events the listing flow can emit as a sealed set, so a when over them can
 * be exhaustive. Each event carries the data its destination needs, and most carry the
 * ListingOrigin the flow began from.
 */
package unnamed

import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType

sealed interface NavigationEvent3 {
    data class NavigateToClinicDetail(
        val clinicId: String,
        val origin: ListingOrigin,
    ) : NavigationEvent3

    data class NavigateToListWithForm(
        val clinicId: String,
        val patientIds: List<String>,
        val origin: ListingOrigin,
        val selectedCategory: ListingCategory?,
    ) : NavigationEvent3

    data class NavigateToSelectProfileToList(
        val origin: ListingOrigin,
        val categoryV2: ListingCategory?,
        val clinicId: String,
    ) : NavigationEvent3

    data class NavigateTo1177ListingForm(
        val firstSupportedClinicTitle: String,
        val url: String,
        val listerNumber: Int,
        val origin: ListingOrigin,
    ) : NavigationEvent3

    /**
     * numberOfIgnoredProfiles is 0 unless the caller passes a count.
     */
    data class NavigateToAutomatedListing(
        val clinicName: String,
        val clinicId: String,
        val url: String,
        val origin: ListingOrigin,
        val listing1177PostData: Listing1177PostData,
        val patientId: String,
        val patientType: PatientType,
        val numberOfIgnoredProfiles: Int = 0,
    ) : NavigationEvent3

    data class CloseListing(
        val origin: ListingOrigin,
        val selectedCategory: ListingCategory?,
    ) : NavigationEvent3

    data class NavigateToConversation(
        val origin: ListingOrigin,
        val conversationId: String,
        val isNew: Boolean,
    ) : NavigationEvent3

    /**
     * A plain class whose hand-written equals, hashCode and toString make every instance behave
     * like one value.
     */
    class NavigateToDoktorSeClinicsWebView : NavigationEvent3 {
        override fun equals(other: Any?): Boolean =
            this === other || other is NavigateToDoktorSeClinicsWebView

        /**
         * Hashing on the class gives all instances the same hash, which matches equals treating
         * them as equal.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * Fixed text, since the class holds no fields.
         */
        override fun toString(): String = "NavigateToDoktorSeClinicsWebView(url=null)"
    }

    data class NavigateToListeningMode(
        val clinicId: String,
    ) : NavigationEvent3

    data class NavigateToErrorDialog(
        val dialogData: DialogData2
    ) : NavigationEvent3

    /**
     * Each of the last two events carries only the URL to redirect to.
     */
    data class NavigateToSignWithBankId(val redirectUrl: String): NavigationEvent3
    data class NavigateToManual1177(val redirectUrl: String): NavigationEvent3
}

/*
 * One-off effects that the listing flow asks the UI to carry out, from opening screens and dialogs
 * to placing a phone call, closing or going back. Because the interface is sealed, an exhaustive
 * when over it must handle every subclass.
 */
package unnamed

sealed interface ListingEffect {
    data class NavigateToSignWithBankId(val redirectUrl: String) : ListingEffect
    data class NavigateToListingForm(
        val firstSupportedClinicTitle: String,
        val url: String,
        val listerNumber: Int,
        val origin: ListingOrigin,
    ) : ListingEffect

    data class NavigateToStartListingFragment(val clinicId: String) : ListingEffect
    data class StartPhoneCallIntent(val phoneNumber: String) : ListingEffect
    data class NavigateToErrorDialog(val dialogData: CommonDialogData) : ListingEffect
    data class NavigateToSelectProfileToList(
        val origin: ListingOrigin,
        val clinicId: String,
    ) : ListingEffect

    data class CloseListing(val origin: ListingOrigin, val clinicName: String) : ListingEffect
    data object NavigateBack : ListingEffect {
        override fun toString() = "NavigateBack"
    }
}

package unnamed

import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.listing.service.StartListingEntity

/**
 * What starting to sign a listing leads to (SignListingUseCase.signListing): a 1177 clinic's
 * signing page, or a BankID start for the other clinics.
 */
sealed class SignResult {
    data class Listing1177(
        val clinicName: String,
        val listingUrl: String,
        val numberOfListedPatients: Int,
        val listingOrigin: ListingOrigin,
        val listing1177PostData: Listing1177PostData?,
        val signMode: SignMode?,
    ) : SignResult()

    data class Start(val entity: StartListingEntity) : SignResult()
}

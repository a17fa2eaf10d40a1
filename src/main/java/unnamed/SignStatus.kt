package unnamed

/**
 * The outcome of a confirmed listing signature (SignListingUseCase.verifyListing), with the
 * origin the listing was started from.
 */
sealed class SignStatus {
    data class Completed(val origin: ListingOrigin) : SignStatus()
}

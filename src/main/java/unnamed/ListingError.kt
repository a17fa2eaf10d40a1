package unnamed

/** A listing error named by its key (e.g. "listing_error_pdf_sign_listing_failed"). */
abstract class ListingError(errorKey: String) : AppError(errorKey)

package unnamed

/** An app error named by its key (e.g. "listing_error_pdf_verification_failed"). */
abstract class AppError(val errorKey: String) : Exception(errorKey)

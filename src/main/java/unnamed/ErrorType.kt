package unnamed

/**
 * The address field a validation error of the address dialog names (the fields the address form
 * shows an error under).
 */
enum class ErrorType {
    ADDRESS,
    ZIP_CODE,
    CITY,
}

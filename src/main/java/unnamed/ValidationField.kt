package unnamed

/**
 * The account field a backend validation error names.
 */
enum class ValidationField {
    PHONE_NUMBER,
    EMAIL,
}

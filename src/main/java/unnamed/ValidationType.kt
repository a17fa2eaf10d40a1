package unnamed

/**
 * The kinds of input a form field holds; each one is checked by [FieldValidator].
 */
enum class ValidationType {
    EMAIL,
    MASTER_PW,
    MEMORABLE_PW,
    USERNAME,
    TOTP,
    CLIENT_ID,
    CLIENT_SECRET,
    KEY_CONNECTOR_URL,
    VERIFICATION_CODE,
}

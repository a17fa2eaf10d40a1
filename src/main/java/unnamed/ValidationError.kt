package unnamed

/**
 * The backend's validation codes for a profile (a child added by personal number). A
 * BackendException whose code matches one of these becomes that constant; any other code none.
 */
enum class ValidationError(val code: String) {
    INVALID_ID("error.validation.invalid_id"),
    INVALID_SECURITY_NUMBER("error.validation.invalid_security_number"),
    INVALID_NAME("error.validation.invalid_name"),
    USER_ALREADY_EXISTS("error.validation.user_already_exists"),
    /** The personal number is not in the population register: the child's name is asked for. */
    MISSING_PERSONAL_NUMBER("error.validation.missing_personal_number"),
}

package unnamed

/**
 * Checks the text of one form field against the rule for its [ValidationType].
 */
interface InputValidator {
    fun validate(
        type: ValidationType,
        input: String,
    ): ValidationResult2
}

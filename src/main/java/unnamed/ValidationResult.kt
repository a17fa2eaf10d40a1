package unnamed

/**
 * A result of a validation attempt of validating user input.
 */
sealed class ValidationResult {
    data object Success : ValidationResult()
    /**
     * Failure separates expected input errors from unexpected exceptions, so callers can match
     * either branch.
     */
    sealed class Failure : ValidationResult() {
        /**
         * A failure of validating user input.
         */
        data class ValidationError(val field: ValidationField, val text: UiText.PlainText) : Failure()

        /**
         * An unexpected error.
         */
        class Unexpected(val error: Throwable) : Failure()
    }
}

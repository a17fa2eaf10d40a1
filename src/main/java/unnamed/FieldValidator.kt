/*
 * Checks user input by validation type. Each of the nine listed types goes to validateRequired,
 * which accepts any non-empty string and otherwise returns Invalid carrying the type and a
 * required-field message. Any other ValidationType makes error throw an IllegalStateException, so
 * a type without a branch here cannot be validated.
 */
package unnamed

/**
 * Implementation of [InputValidator] that requires every supported input
 * to be non-empty.
 */
class FieldValidator : InputValidator {
    /**
     * Every branch makes the same call, so the type changes only which value is put into an
     * Invalid result, never whether the input passes.
     */
    override fun validate(
        type: ValidationType,
        input: String,
    ): ValidationResult2 =
        when (type) {
            ValidationType.EMAIL -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.MASTER_PW -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.MEMORABLE_PW -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.USERNAME -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.TOTP -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.CLIENT_ID -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.CLIENT_SECRET -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.KEY_CONNECTOR_URL -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            ValidationType.VERIFICATION_CODE -> {
                validateRequired(
                    validationType = type,
                    input = input,
                )
            }

            else -> error("Unsupported validation type.")
        }

    private fun validateRequired(
        validationType: ValidationType,
        input: String,
    ): ValidationResult2 {
        // Only the empty string fails; whitespace counts as content, so " " is Valid while "" is
        // Invalid.
        return if (input.isNotEmpty()) {
            ValidationResult2.Valid
        } else {
            // The type is kept in the result so a caller can tell which field failed.
            ValidationResult2.Invalid(
                type = validationType,
                error = UiText.ResourceText(R.string.validation_field_required),
            )
        }
    }
}

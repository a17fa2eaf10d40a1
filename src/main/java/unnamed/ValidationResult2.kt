/*
 * Either Valid, or Invalid with the failing validation type and its error text.
 */
package unnamed

sealed class ValidationResult2 {
    data class Invalid(val type: ValidationType, val error: UiText.ResourceText) : ValidationResult2()

    data object Valid : ValidationResult2()
}

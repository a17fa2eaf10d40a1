/*
 * Turns a throwable plus an optional validation code into an ErrorType for the UI. The invalid id,
 * security number, name and existing-user codes carry the exception message as plain text, falling
 * back to the wrapped mapper's generic message when the message is null; any other code, or a null
 * code, becomes Generic with the wrapped mapper's dialog data.
 */
package unnamed

class ErrorMapper3(
    private val errorMessageFactory: ErrorMapper
) {
    fun map(e: Throwable, errorCode: ValidationError?): ErrorType {
        return errorCode?.let {
            when (it) {
                // INVALID_ID is reported the same way as an invalid security number.
                ValidationError.INVALID_ID,
                ValidationError.INVALID_SECURITY_NUMBER ->
                    ErrorType.InvalidSecurityNumber(e.message?.let(UiText::PlainText) ?: errorMessageFactory.genericMessage)

                ValidationError.INVALID_NAME ->
                    ErrorType.InvalidName(e.message?.let(UiText::PlainText) ?: errorMessageFactory.genericMessage)

                ValidationError.USER_ALREADY_EXISTS ->
                    ErrorType.UserAlreadyExists(e.message?.let(UiText::PlainText) ?: errorMessageFactory.genericMessage)

                else -> ErrorType.Generic(errorMessageFactory.map(e))
            }
        } ?: ErrorType.Generic(errorMessageFactory.map(e))
    }

    sealed class ErrorType {
        data class InvalidSecurityNumber(val message: UiText) : ErrorType()
        data class InvalidName(val message: UiText) : ErrorType()
        data class UserAlreadyExists(val message: UiText) : ErrorType()
        data class Generic(val errorData: DialogData2) : ErrorType()
    }
}

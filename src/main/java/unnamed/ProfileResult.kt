package unnamed

/**
 * The outcome of adding or looking up a profile: the profile, or the error with the backend's
 * validation code when it sent a known one.
 */
sealed class ProfileResult {
    data class Success(val profile: Profile) : ProfileResult()

    data class Failure(val error: Throwable, val validationError: ValidationError?) : ProfileResult()
}

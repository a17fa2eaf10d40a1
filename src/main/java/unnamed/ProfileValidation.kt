package unnamed

/**
 * The profile validator the application setup installs.
 */
class ProfileValidation : ProfileValidator

package unnamed

/**
 * What EmailValidationViewModel is given to validate the user's email.
 */
interface EmailValidationUseCase

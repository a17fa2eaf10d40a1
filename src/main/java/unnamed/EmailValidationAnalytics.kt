package unnamed

/**
 * The analytics EmailValidationViewModel is given for the email validation screen.
 */
interface EmailValidationAnalytics

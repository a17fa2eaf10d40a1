package unnamed

/**
 * The analytics CodeVerificationViewModel is given for the code verification screen.
 */
interface CodeAnalytics

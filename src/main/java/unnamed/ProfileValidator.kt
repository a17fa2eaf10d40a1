package unnamed

/**
 * Checks the signed-in user's profile; the application setup holds the one in use.
 */
interface ProfileValidator

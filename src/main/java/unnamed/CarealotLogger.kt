package unnamed

/**
 * A logger the app may give the chat SDK at start; none is bound unless one is provided.
 */
interface CarealotLogger

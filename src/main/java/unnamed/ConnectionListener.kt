package unnamed

/**
 * The telecom side of a call that the video session routes its audio through
 * ([CallSession.setConnection]).
 */
interface ConnectionListener

package unnamed

/**
 * The calls of a conversation as the server sees them. Written from its callers: they reach the
 * server only through [callService], to end a conversation's call with a reason ("busy",
 * "declined", "hangup", "no_connect", ...).
 */
class CallRepository(val callService: CallService)

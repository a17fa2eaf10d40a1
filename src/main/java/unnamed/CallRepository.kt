package unnamed

/**
 * The calls of a conversation as the server sees them. Written from its callers: they reach the
 * server through [callService], to start a conversation's call, to end it with a reason ("busy",
 * "declined", "hangup", "no_connect", ...), and through [fetchCall] and [markHandled] to take up
 * an incoming call.
 */
class CallRepository(val callService: CallService) {
    suspend fun fetchCall(conversationId: String) = callService.fetchCall(conversationId)

    suspend fun markHandled(sessionId: String) = callService.markHandled(sessionId)
}

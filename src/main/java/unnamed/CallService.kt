package unnamed

/**
 * The server side of a conversation's call. Written from its callers; only the member they call.
 */
interface CallService {
    /**
     * Ends the call of [eConversationId] for the given server [reason].
     */
    suspend fun endCall(eConversationId: String, reason: String): Result2<Unit>
}

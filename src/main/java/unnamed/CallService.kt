package unnamed

import se.elnefen.carealot.internal.data.models.messages.CallStateChangeSocketMessage

/**
 * The server side of a conversation's call. Written from its callers; only the member they call.
 */
interface CallService {
    /**
     * Ends the call of [eConversationId] for the given server [reason].
     */
    suspend fun endCall(eConversationId: String, reason: String): Result2<Unit>

    /**
     * Starts a call from this device in [eConversationId]; the call's states then come as the
     * conversation's call-status messages.
     */
    suspend fun startCall(eConversationId: String): Result2<Unit>

    /**
     * The latest call-status message of [eConversationId], with the call's state as the server
     * holds it.
     */
    suspend fun fetchCall(eConversationId: String): Result2<CallStateChangeSocketMessage>

    /**
     * Tells the server that the call of video session [sessionId] was taken up on this device.
     */
    suspend fun markHandled(sessionId: String): Result2<Unit>
}

package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.messages.CallStateChangeSocketMessage

/**
 * The server side of a conversation's call. Written from its callers; only the member they call.
 * The paths are not given by the code that calls this interface.
 */
interface CallService {
    /**
     * Ends the call of [eConversationId] for the given server [reason].
     */
    @POST("/conversations/{conversation_id}/call/end")
    @FormUrlEncoded
    suspend fun endCall(@Path("conversation_id") eConversationId: String, @Field("reason") reason: String): Result2<Unit>

    /**
     * Starts a call from this device in [eConversationId]; the call's states then come as the
     * conversation's call-status messages.
     */
    @POST("/conversations/{conversation_id}/call")
    suspend fun startCall(@Path("conversation_id") eConversationId: String): Result2<Unit>

    /**
     * The latest call-status message of [eConversationId], with the call's state as the server
     * holds it.
     */
    @GET("/conversations/{conversation_id}/call")
    suspend fun fetchCall(@Path("conversation_id") eConversationId: String): Result2<CallStateChangeSocketMessage>

    /**
     * Tells the server that the call of video session [sessionId] was taken up on this device.
     */
    @POST("/calls/{session_id}/handled")
    suspend fun markHandled(@Path("session_id") sessionId: String): Result2<Unit>

    /**
     * The video session of [eConversationId]'s connected call, with what this device needs to join it.
     */
    @GET("/conversations/{conversation_id}/call/session")
    suspend fun fetchSession(@Path("conversation_id") eConversationId: String): Result2<CallSessionCredentials>
}

/**
 * A call's video session as [CallSession.connectSession] takes it: its id, this device's token and the
 * video service's API key, and a proxy when the server names one.
 */
@Serializable
data class CallSessionCredentials(
    @SerialName("session_id") val sessionId: String,
    @SerialName("token") val token: String,
    @SerialName("api_key") val apiKey: String,
    @SerialName("proxy") val proxy: String? = null,
)

/*
 * Declares the conversation HTTP endpoints as suspend Retrofit calls: reading conversations,
 * messages, postpone times and attachments, creating conversations, uploading and sending
 * messages, and changing a conversation's state. Retrofit builds the implementation, filling each
 * braced path segment from the matching @Path argument. Calls marked @FormUrlEncoded send their
 * @Field arguments as a form body, while @Body arguments are serialized by the configured
 * converter. Every call except getConversations wraps its result in Result2.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import se.elnefen.carealot.internal.data.models.profile.UploadResponse
import se.elnefen.carealot.internal.data.service.conversations.ArchivedConversationEntity
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.ConversationsEntity
import se.elnefen.carealot.internal.data.service.conversations.ConversationsEntityResponse
import se.elnefen.carealot.internal.data.service.conversations.ConversationsResponse
import se.elnefen.carealot.internal.data.service.conversations.CreateConversationBody
import se.elnefen.carealot.internal.data.service.conversations.MessagesResponse
import se.elnefen.carealot.internal.data.service.conversations.PlatformInformation
import se.elnefen.carealot.internal.data.service.conversations.QueuePostponeTimesResponse
import se.elnefen.carealot.internal.data.service.entity.DataUrl

interface ConversationsApi {
    @GET("/conversations/{conversation_id}")
    suspend fun getConversation(
        @Path("conversation_id") id: String
    ): Result2<ConversationsEntityResponse>

    /**
     * Returns the body type directly rather than Result2, so with a plain suspend return type
     * Retrofit throws on a non-2xx response instead of handing back a result value.
     */
    @GET("/conversations")
    suspend fun getConversations(): ConversationsResponse

    @GET("/conversations/history")
    suspend fun getArchivedConversations(
    ): Result2<List<ArchivedConversationEntity>>

    @GET("/conversations/{conversation_id}/messages")
    suspend fun getMessages(
        @Path("conversation_id") id: String
    ): Result2<MessagesResponse>

    @GET("/conversations/{conversation_id}/postpone_times")
    suspend fun getQueuePostponeTimes(
        @Path("conversation_id") id: String
    ): Result2<QueuePostponeTimesResponse>

    /**
     * Both the conversation id and the attachment key are path segments, so a key containing a
     * slash is percent-encoded rather than splitting the path.
     */
    @GET("/conversations/{conversation_id}/attachment/{attachment_key}")
    suspend fun getAttachment(
        @Path("conversation_id") id: String,
        @Path("attachment_key") key: String
    ): Result2<DataUrl>

    @POST("/v2/conversations")
    suspend fun createConversation(
        @Body request: CreateConversationBody
    ): Result2<ConversationsEntity>

    @POST("/v2/conversations/{conversation_id}/upload")
    @FormUrlEncoded
    suspend fun uploadFile(
        @Path("conversation_id") id: String,
        @Field("mime_type") mime_type: String
    ): Result2<UploadResponse>

    @POST("/conversations/{conversation_id}/abandon")
    suspend fun abandonConversation(
        @Path("conversation_id") id: String
    ): Result2<Unit>

    @POST("/conversations/{conversation_id}/cancel")
    @FormUrlEncoded
    suspend fun cancelConversation(
        @Path("conversation_id") id: String,
        @Field("reason") reason: String
    ): Result2<Unit>

    @POST("/conversations/{conversation_id}/platform")
    suspend fun updatePlatform(
        @Path("conversation_id") id: String,
        @Body entity: PlatformInformation
    ): Result2<Unit>

    /**
     * A null until makes Retrofit leave postponed_until out of the form body instead of sending an
     * empty value.
     */
    @POST("/conversations/{conversation_id}/postpone")
    @FormUrlEncoded
    suspend fun postponeConversation(
        @Path("conversation_id") id: String,
        @Field("postponed_until") until: String?
    ): Result2<Unit>

    /**
     * The Int message id is written into the path as decimal text, so 42 gives messages/42/seen.
     */
    @POST("/conversations/{conversation_id}/messages/{message_id}/seen")
    suspend fun markMessageSeen(
        @Path("conversation_id") conversationId: String,
        @Path("message_id") messageId: Int
    ): Result2<Unit>

    @POST("/conversations/{conversation_id}/messages")
    @FormUrlEncoded
    suspend fun sendMessage(
        @Path("conversation_id") id: String,
        @Field("type") type: String,
        @Field("text") text: String // message
    ): Result2<ChatMessageEntity>

    /**
     * The Float aspect ratio is sent as its string form, so 1.5f becomes "1.5". Unlike
     * sendMessage, no message entity comes back.
     */
    @POST("/v2/conversations/{conversation_id}/messages")
    @FormUrlEncoded
    suspend fun sendMediaMessage(
        @Path("conversation_id") id: String,
        @Field("upload_key") upload_key: String,
        @Field("aspect_ratio") aspect_ratio: Float,
        @Field("type") type: String
    ): Result2<Unit>
}

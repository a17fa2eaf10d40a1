/*
 * Declares the Retrofit endpoints through which the chat bot's medicine suggestions are read and
 * the patient's replies are posted. Every reply call puts the conversation id into the path and
 * sends one reply model as the request body. Each reply call returns the single ChatMessageEntity
 * the server stored, wrapped in Result2. The suggestion call returns the whole list in the same
 * wrapper.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import se.elnefen.carealot.internal.data.models.chat.AddressReply
import se.elnefen.carealot.internal.data.models.chat.BookingReply
import se.elnefen.carealot.internal.data.models.chat.ChoiceReply
import se.elnefen.carealot.internal.data.models.chat.ImageReply
import se.elnefen.carealot.internal.data.models.chat.MedicineSuggestionEntity
import se.elnefen.carealot.internal.data.models.chat.MultipleChoiceReply
import se.elnefen.carealot.internal.data.models.chat.PrescriptionsReply
import se.elnefen.carealot.internal.data.models.chat.ProfileReply
import se.elnefen.carealot.internal.data.models.chat.TextReply
import se.elnefen.carealot.internal.data.models.chat.UndoReply
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity

/**
 * The chat bot's calls: the medicine suggestions for a locale, and the patient's answer to each
 * kind of bot input, which the server returns as the stored chat message. The code names no paths
 * for these calls; these are the replacement server's.
 */
internal interface ChatBotApi {
    /**
     * locale goes on as a query parameter: a locale of en_GB is sent as
     * /medicines/suggestions?locale=en_GB.
     */
    @GET("/medicines/suggestions")
    suspend fun getMedicineSuggestions(@Query("locale") locale: String): Result2<List<MedicineSuggestionEntity>>

    /**
     * The paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path segments the base URL carries. conversationId replaces {conversation_id} as given,
     * URL-encoded by Retrofit.
     */
    @POST("/conversations/{conversation_id}/bot/address")
    suspend fun sendAddressInput(@Path("conversation_id") conversationId: String, @Body request: AddressReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/choice")
    suspend fun sendChoiceInput(@Path("conversation_id") conversationId: String, @Body request: ChoiceReply): Result2<ChatMessageEntity>

    /**
     * The upload answer goes as an ImageReply body, not as a multipart request. Whatever the image
     * reply carries must already be inside that model.
     */
    @POST("/conversations/{conversation_id}/bot/upload")
    suspend fun sendUploadInput(@Path("conversation_id") conversationId: String, @Body request: ImageReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/text")
    suspend fun sendTextInput(@Path("conversation_id") conversationId: String, @Body request: TextReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/multiple_choice")
    suspend fun sendMultipleChoiceInput(@Path("conversation_id") conversationId: String, @Body request: MultipleChoiceReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/profile")
    suspend fun sendProfileInput(@Path("conversation_id") conversationId: String, @Body request: ProfileReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/booking")
    suspend fun sendBookingRequest(@Path("conversation_id") conversationId: String, @Body request: BookingReply): Result2<ChatMessageEntity>

    /**
     * Undo is posted as its own reply with a body rather than as a DELETE, so the server answers
     * it with a stored chat message, as it does every other reply here.
     */
    @POST("/conversations/{conversation_id}/bot/undo")
    suspend fun sendUndoRequest(@Path("conversation_id") conversationId: String, @Body request: UndoReply): Result2<ChatMessageEntity>

    @POST("/conversations/{conversation_id}/bot/prescription")
    suspend fun sendPrescriptionInput(@Path("conversation_id") conversationId: String, @Body request: PrescriptionsReply): Result2<ChatMessageEntity>
}

package unnamed

/**
 * Sends the user's answers to the chat bot's inputs. A failed send is told in its SendResult,
 * with the local id (or the parent widget id) of what failed; ChatBotServiceImpl implements it.
 */
interface ChatBotService {
    suspend fun sendAddressInput(input: ChatReply.AddressReply): SendResult<AddressReplyMessage>

    suspend fun sendChoiceInput(input: ChatReply.ChoiceInputReply): SendResult<Unit>

    suspend fun sendUploadInput(input: ChatReply.UploadInputReply): SendResult<Unit>

    suspend fun sendTextInput(input: ChatReply.TextInputReply): SendResult<Unit>

    suspend fun sendMultipleChoiceInput(input: ChatReply.MultipleChoiceInputReply): SendResult<Unit>

    suspend fun sendProfileInput(input: ChatReply.ProfileInputReply): SendResult<Unit>

    suspend fun sendBookingRequest(input: ChatReply.BookingReply): SendResult<Unit>

    suspend fun sendUndoRequest(input: ChatReply.UndoLastReply): SendResult<Unit>

    suspend fun sendPrescriptionInput(input: ChatReply.PrescriptionInputReply): SendResult<Unit>
}

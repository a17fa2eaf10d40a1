/*
 * Sends each kind of user reply in a chat bot conversation to the back end and, on success,
 * records the server's version of that reply in the reactive store. Every send method follows the
 * same path: build a request model from the ChatReply plus the configured widget level, call the
 * matching method on chatBotRepository.api with the conversation id, then branch on Result2. On
 * success the returned entity becomes a UI message through messageMapper, or through direct JSON
 * decoding for bookings, and is applied to reactiveStore. On failure a SendResult error keyed by a
 * local or parent id is returned and nothing is applied. The methods share no mutable state and
 * read carealotConfig.widgetLevel on each call.
 */
package unnamed

import se.elnefen.carealot.internal.data.models.chat.AddressReply
import se.elnefen.carealot.internal.data.models.chat.BookingReply
import se.elnefen.carealot.internal.data.models.chat.ChoiceReply
import se.elnefen.carealot.internal.data.models.chat.ImageReply
import se.elnefen.carealot.internal.data.models.chat.MultipleChoiceReply
import se.elnefen.carealot.internal.data.models.chat.PrescriptionReply
import se.elnefen.carealot.internal.data.models.chat.PrescriptionsReply
import se.elnefen.carealot.internal.data.models.chat.ProfileReply
import se.elnefen.carealot.internal.data.models.chat.TextReply
import se.elnefen.carealot.internal.data.models.chat.UndoReply
import se.elnefen.carealot.internal.data.models.messages.BookingReplyData
import se.elnefen.carealot.internal.data.service.chat.UploadImage

/**
 * None of the injected collaborators are reassigned here; carealotImpl is used only for its
 * messageProcessor when sending text.
 */
class ChatBotServiceImpl(
    private val chatBotRepository: ChatBotRepository,
    private val reactiveStore: ReactiveStore,
    private val carealotConfig: CarealotConfig,
    private val messageMapper: ChatMessageMapper,
    private val carealotImpl: CarealotImpl
) : ChatBotService {

    /**
     * Unlike the other send methods, this returns the mapped AddressReplyMessage itself rather
     * than Unit, so the caller gets the stored message back.
     */
    override suspend fun sendAddressInput(input: ChatReply.AddressReply): SendResult<AddressReplyMessage> {
        val converstionId = input.conversationId
        // The request field region is filled from regionCode.
        val result = chatBotRepository.api.sendAddressInput(
            converstionId,
            AddressReply(
                parentId = input.parentId,
                careOf = input.careOf,
                address = input.address,
                zip = input.zip,
                city = input.city,
                region = input.regionCode,
                widgetLevel = carealotConfig.widgetLevel,
            )
        )
        // On failure the error is keyed by parentId as a string, not by a local id as most other
        // methods do.
        return when (result) {
            is Result2.Success -> {
                val entity = result.value
                val addressMessage = messageMapper.toAddressReply(entity, converstionId)
                // The message is applied before Success is returned, so store observers already
                // hold it when the caller sees the result.
                reactiveStore.applyMessage(addressMessage)
                SendResult.Success(addressMessage)
            }

            is Result2.Failure -> SendResult.SendingError(input.parentId.toString(), result.error)
        }
    }

    /**
     * Only the key of the selected choice input is sent, as choiceId.
     */
    override suspend fun sendChoiceInput(input: ChatReply.ChoiceInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        val result = chatBotRepository.api.sendChoiceInput(
            conversationId,
            ChoiceReply(
                choiceId = input.choiceInput.key,
                parentId = input.parentId,
                widgetLevel = carealotConfig.widgetLevel,
            )
        )
        return when (result) {
            is Result2.Success -> {
                val chatMessage = messageMapper.toChoiceReply(result.value, conversationId)
                reactiveStore.applyMessage(chatMessage)
                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingError(input.localId, result.error)
        }
    }

    override suspend fun sendUploadInput(input: ChatReply.UploadInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        // Local ids are taken from every upload, including ones with no uploadResponse, so a
        // failure reports all files the user attached.
        val listError = input.fileUploads.map { it.localId }
        // Uploads without an uploadResponse are dropped from the request, and uploadKey and key
        // both carry the response key. For example, with three files where one has no response
        // yet, the request holds two images while listError still lists three ids.
        val upload = input.fileUploads.mapNotNull { fileUpload ->
            fileUpload.uploadResponse?.let { d ->
                UploadImage(
                    aspectRatio = fileUpload.aspectRatio,
                    uploadKey = d.key,
                    key = d.key
                )
            }
        }
        // If no upload has a response, the request is still sent with an empty uploads list.
        val imageReply = ImageReply(
            uploads = upload,
            parentId = input.parentId,
            widgetLevel = carealotConfig.widgetLevel,
        )
        val result = chatBotRepository.api.sendUploadInput(
            conversationId,
            imageReply
        )
        // Failure yields SendingListError with the parent id and every local id, rather than a
        // single-id error.
        return when (result) {
            is Result2.Success -> {
                val chatMessage = messageMapper.toImageReply(result.value, conversationId)
                reactiveStore.applyMessage(chatMessage)
                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingListError(input.parentId, listError, result.error)
        }
    }

    override suspend fun sendTextInput(input: ChatReply.TextInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        // The text is passed through the configured processor before it is sent
        val textResult = carealotImpl.messageProcessor.processOutgoingText(conversationId, input.text)
        // A processor Failure returns from the whole function here, so no request is sent and the
        // store is unchanged.
        val text = when (textResult) {
            is Result2.Success -> textResult.value
            is Result2.Failure -> return SendResult.SendingError(input.localId, textResult.error)
        }
        val result = chatBotRepository.api.sendTextInput(
            conversationId,
            TextReply(
                text = text,
                parentId = input.parentId,
                widgetLevel = carealotConfig.widgetLevel
            )
        )
        return when (result) {
            is Result2.Success -> {
                // The reply is mapped with the general toChatMessage mapper rather than a
                // reply-specific one.
                val chatMessage = messageMapper.toChatMessage(result.value, input.conversationId)
                reactiveStore.applyMessage(chatMessage)
                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingError(input.localId, result.error)
        }
    }

    /**
     * The selected ids are forwarded as given, in their order and with any duplicates.
     */
    override suspend fun sendMultipleChoiceInput(input: ChatReply.MultipleChoiceInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        val result = chatBotRepository.api.sendMultipleChoiceInput(
            conversationId,
            MultipleChoiceReply(
                choiceIds = input.choiceIds,
                parentId = input.parentId,
                widgetLevel = carealotConfig.widgetLevel
            )
        )
        return when (result) {
            is Result2.Success -> {
                val chatMessage = messageMapper.toMultipleChoiceReply(result.value, conversationId)
                reactiveStore.applyMessage(chatMessage)

                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingError(input.localId, result.error)
        }
    }

    /**
     * Both the profile id and its display name are sent so the server can record which profile was
     * chosen.
     */
    override suspend fun sendProfileInput(input: ChatReply.ProfileInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        val result = chatBotRepository.api.sendProfileInput(
            conversationId,
            ProfileReply(
                parentId = input.parentId,
                widgetLevel = carealotConfig.widgetLevel,
                profileId = input.profileId,
                profileName = input.profileName
            )
        )
        return when (result) {
            is Result2.Success -> {
                val uiModel = messageMapper.toProfileReply(result.value, conversationId)
                reactiveStore.applyMessage(uiModel)
                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingError(input.localId, result.error)
        }
    }

    /**
     * The failure error is keyed by parentId as a string, as in sendAddressInput.
     */
    override suspend fun sendBookingRequest(input: ChatReply.BookingReply): SendResult<Unit> {
        val conversationId = input.conversationId
        val result = chatBotRepository.api.sendBookingRequest(
            conversationId = conversationId,
            request = BookingReply(
                bookingId = input.bookingId,
                parentId = input.parentId,
                widgetLevel = carealotConfig.widgetLevel,
            )
        )
        return when (result) {
            is Result2.Success -> {
                val entity = result.value
                // The booking entity's data field is JSON decoded with the mapper's Json instance;
                // if it does not match BookingReplyData, decodeFromString throws and the exception
                // leaves this function instead of becoming a SendResult.
                val chatMessage = messageMapper.json.decodeFromString<BookingReplyData>(entity.data)
                // The message is built here from the entity's id, creator and creation time plus
                // the decoded bookingId, instead of through a mapper method.
                reactiveStore.applyMessage(
                    BookingReplyMessage(entity.id, input.conversationId, entity.createdById, chatMessage.bookingId, entity.created)
                )

                SendResult.Success(Unit)
            }

            is Result2.Failure -> SendResult.SendingError(input.parentId.toString(), result.error)
        }
    }


    override suspend fun sendUndoRequest(input: ChatReply.UndoLastReply): SendResult<Unit> {
        val conversationId = input.conversationId
        // checkNotNull throws IllegalStateException when input.id is null, before any request is
        // made.
        val result = chatBotRepository.api.sendUndoRequest(
            conversationId = conversationId,
            request = UndoReply(checkNotNull(input.id))
        )
        // On failure checkNotNull is applied to parentId, so a null parentId throws instead of
        // returning SendingUndoError.
        return when(result) {
            is Result2.Success -> {
                val entity = result.value
                val undoMessage = messageMapper.toUndoMessage(entity, conversationId)
                reactiveStore.applyMessage(undoMessage)

                SendResult.Success(Unit)
            }
            is Result2.Failure -> SendResult.SendingUndoError(checkNotNull(input.parentId), result.error)
        }
    }

    override suspend fun sendPrescriptionInput(input: ChatReply.PrescriptionInputReply): SendResult<Unit> {
        val conversationId = input.conversationId
        // The widget level is read once so the inner medicine item and the outer request carry the
        // same value.
        val level = carealotConfig.widgetLevel
        // The selected medicine's fields are copied one by one into a single PrescriptionReply.
        val data = input.medicine.let { data ->
            PrescriptionReply(
                widgetLevel = level,
                id = data.id,
                name = data.name,
                strength = data.strength,
                form = data.form,
                atcCode = data.atcCode,
                tags = data.tags
            )
        }

        // The single medicine item is wrapped in PrescriptionsReply together with the parent id.
        val result = chatBotRepository.api.sendPrescriptionInput(
            conversationId = conversationId,
            PrescriptionsReply(data, input.parentId, widgetLevel = level)
        )
        return when(result) {
            is Result2.Success -> {
                val entity = result.value
                // As with text replies, the mapper receives input.conversationId, which is the
                // same value as conversationId.
                val prescriptionMessage = messageMapper.toPrescriptionReply(entity, input.conversationId)
                reactiveStore.applyMessage(prescriptionMessage)
                SendResult.Success(Unit)
            }
            is Result2.Failure -> SendResult.SendingError(input.localId, result.error)
        }
    }
}

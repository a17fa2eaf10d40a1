/*
 * Turns chat data into the message models the chat shows: a pending local image built from upload
 * parameters, a rating built on the spot, and, in the main path, each incoming server message
 * mapped by its runtime type to a matching view model. The mapping reads mostly the incoming
 * message itself. It also uses the current user's id for sender-dependent view types and an
 * optional client metadata string kept only on queue info. For profile questions it fetches the
 * signed-in account's profiles from the Koin context. A message of a kind it does not list makes
 * it throw rather than return a fallback.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.messages.QueueInfoMessage
import se.elnefen.carealot.internal.data.service.entity.Address

/**
 * Holds no state of its own; each function builds a new object from its arguments and the clock,
 * so calls need no particular order.
 */
object ChatMessageFactory {
    /**
     * Copies path, aspect ratio, local id and conversation id from the upload parameters and fills
     * the other slots with fixed values: two nulls, false flags and an empty string. The creation
     * time is read from the clock at call time, so two messages built from the same parameters
     * differ in it.
     */
    fun createLocalImageMessage(params: UploadParams): LocalImageMessage {
        return LocalImageMessage(
            params.path,
            params.aspectRatio,
            null,
            null,
            params.localId,
            params.conversationId,
            false,
            ZonedDateTime.now(),
            "",
            false,
        )
    }

    /**
     * The result comes from the first matching type check in the when, so a type that also matched
     * an earlier branch would take that branch. userId is compared with createdBy only for text
     * and image messages, and clientMetadata reaches only QueueInfoModel. For profile questions
     * the account repository is looked up at call time, and a missing account value gives an empty
     * profile list rather than a failure. Any other Message2 subtype ends in
     * UnknownValueException, so a new message kind needs its own branch here.
     */
    fun toDomainMessage(userId: String, incoming: Message2, clientMetadata: String?): ChatMessageState {
        // Most targets take positional arguments whose order differs between similar models.
        // ViewChoiceInput gets delayEnabled before list, MultipleChoiceWidgetModel gets list
        // before delayEnabled, and AttachmentReply puts createdBy before created, so keep each
        // call matched to its constructor when editing. Queue info takes its time from timestamp
        // rather than created. The address reply rebuilds an Address whose regionCode is the
        // region's name.
        return when (incoming) {
            // A bot's button answers no input and arrives unpressed, with no text of its own.
            is ButtonMessage -> ButtonReplyMessage(
                incoming.id,
                -1,
                incoming.created,
                incoming.label,
                false,
                incoming.action,
                null,
                incoming.conversationId,
            )
            is TextMessage -> ServerRating(
                incoming.text,
                incoming.id,
                incoming.conversationId,
                // 2 when sent by the current user, 3 otherwise
                if (incoming.createdBy == userId) 2 else 3,
                incoming.created,
                incoming.createdBy,
                false,
                false,
            )
            is ImageMessage -> ServerImageMessage(
                incoming.key,
                incoming.aspectRatio,
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                false,
                if (incoming.createdBy == userId) 2 else 3,
            )
            is AttachmentMessage -> AttachmentReply(
                incoming.id,
                incoming.key,
                incoming.mimeType,
                incoming.fileName,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
            )
            is SystemMessage -> ViewSystemMessage(
                UiText.PlainText(incoming.text),
                incoming.id,
                incoming.conversationId,
                false,
                incoming.created,
                incoming.createdBy,
            )
            is RatingMessage -> ViewRatingMessage(
                incoming.parentId,
                incoming.rating,
                incoming.type,
                incoming.id,
                incoming.conversationId,
                incoming.created,
            )
            is CallStateChangeMessage -> ViewCallStatusMessage(
                incoming.callState,
                incoming.reason,
                incoming.assignedStaffId,
                incoming.callDurationInSeconds,
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                // view type 23 for an ended call that was hung up or failed, 8 otherwise
                if (incoming.callState == CallState2.Idle) {
                    // For example, Idle with HANGUP gives 23, while Idle with any other reason
                    // gives 8.
                    if (incoming.reason == CallOutcome.HANGUP || incoming.reason == CallOutcome.ERROR) 23 else 8
                } else {
                    // Outside Idle the reason is not consulted, so even a HANGUP reason gives 8
                    // here.
                    8
                },
            )
            is ChoiceInputMessage -> ViewChoiceInput(
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                incoming.delayEnabled,
                incoming.list,
            )
            is MultipleChoiceReplyMessage -> MultipleChoiceReply2(
                incoming.id,
                incoming.parentId,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
                incoming.choiceIds,
            )
            is MultipleChoiceInputMessage -> MultipleChoiceWidgetModel(
                incoming.id,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
                incoming.list,
                incoming.delayEnabled,
            )
            is ChoiceReplyMessage -> ViewChoiceReply(
                incoming.id,
                incoming.parentId,
                incoming.conversationId,
                incoming.createdBy,
                incoming.choiceId,
                incoming.created,
            )
            is ConversationInfoMessage -> ConversationInfo2(
                incoming.id,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
                incoming.flagged,
            )
            is PrescriptionReplyMessage -> PrescriptionReply2(
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                incoming.data.parentId,
                incoming.data.medicine,
            )
            // The bot's medicine question; its reply sets the medicine picked
            is PrescriptionInputMessage -> PrescriptionWidgetModel(incoming.id, incoming.conversationId, incoming.createdBy, incoming.created, false)
            is TextBoxMessage -> HiddenMessage(
                incoming.id,
                incoming.text,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
            )
            is TextReplyMessage -> ViewTextBotReply(
                incoming.id,
                incoming.conversationId,
                incoming.text,
                incoming.createdBy,
                incoming.created,
            )
            is ProfileInputMessage -> ProfileWidgetModel(
                id = incoming.id,
                conversationId = incoming.conversationId,
                createdBy = incoming.createdBy,
                created = incoming.created,
                isDelayed = incoming.delayEnabled,
                // The profiles to pick from are not part of the message: they are the signed-in account's
                childProfiles = ChatKoinContext.get().get<AccountRepository>().accountFlow.value?.profiles.orEmpty(),
            )
            is ProfileReplyMessage -> ProfileReplyItem(
                incoming.id,
                incoming.parentId,
                incoming.conversationId,
                incoming.createdBy,
                incoming.profileId,
                incoming.profileName,
                incoming.created,
            )
            is QueueInfoMessage -> QueueInfoModel(
                incoming.conversationId,
                incoming.timestamp,
                incoming.sender,
                incoming.input,
                null,
                emptyList(),
                false,
                null,
                null,
                clientMetadata,
            )
            is ConversationStateChange2 -> ViewSystemMessage(
                when (incoming.state) {
                    // Only these two states map to resource texts; the state value itself is not
                    // passed on to the view model.
                    ConversationState.CLOSED -> UiText.ResourceText(R.string.conversation_closed_successfully)
                    ConversationState.OPENED -> UiText.ResourceText(R.string.conversation_reopened)
                    else -> {
                        // An unexpected state is logged at level 7 with an exception that is
                        // created but never thrown, so conversion carries on.
                        Logger.log(
                            7,
                            "",
                            IllegalArgumentException("only CLOSED or OPENED states are expected"),
                        )
                        // The message is still returned, with empty text, keeping the id,
                        // conversation and timestamps of the incoming change.
                        UiText.PlainText.EMPTY
                    }
                },
                incoming.id,
                incoming.conversationId,
                false,
                incoming.created,
                incoming.createdBy,
            )
            is UploadRequestMessage -> UploadRequestItem(
                incoming.id,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
                incoming.delayEnabled,
            )
            is ImageReplyMessage -> ViewUploadReply(
                id = incoming.id,
                parentId = incoming.parentId,
                conversationId = incoming.conversationId,
                createdBy = incoming.createdBy,
                created = incoming.created,
                uploads = incoming.images,
            )
            is BookingReplyMessage -> ViewBookingReply(
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                bookingId = incoming.bookingId,
            )
            is BookingRequestMessage -> BlockMessage(
                incoming.id,
                incoming.conversationId,
                incoming.createdBy,
                incoming.filter,
                incoming.created,
            )
            is NoticeMessage -> NoticeItem(
                incoming.id,
                incoming.conversationId,
                incoming.createdBy,
                incoming.created,
            )

            // The bot's address question, unanswered: its reply fills in the address (AddressReplyHandler)
            is AddressRequestMessage -> AddressWidgetModel(
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                false,
                false,
                false,
                "",
                false,
                null,
                false,
            )
            is AddressReplyMessage -> AddressReply2(
                incoming.id,
                incoming.conversationId,
                incoming.created,
                incoming.createdBy,
                incoming.parentId,
                Address(
                    address = incoming.address,
                    city = incoming.city,
                    careOf = incoming.careOf,
                    regionCode = incoming.region.name,
                    zip = incoming.zip,
                )
            )

            is EmptyStatusMessage -> {
                // Empty status placeholders always get id 0, so every one of them shares the same
                // id.
                ViewSystemMessage(
                    UiText.PlainText.EMPTY,
                    0,
                    incoming.conversationId,
                    false,
                    incoming.created,
                    incoming.createdBy,
                )
            }
            is EmptyMessage -> {
                // Like the empty status placeholder, the loading indicator always gets id 0, so
                // loading indicators cannot be told apart by id.
                ViewLoadingIndicator(0, incoming.conversationId, incoming.createdBy, incoming.created)
            }
            else -> throw UnknownValueException("No idea what kind of message just got passed in here $incoming")
        }
    }

    /**
     * Arguments reach Rating in a different order from the parameters: rating, ratingType and
     * positive first, then localId and conversationId, with the current time appended. positive
     * may be null and is forwarded as is, and rating is not range-checked.
     */
    fun createRatingMessage(
        conversationId: String,
        localId: String,
        positive: Boolean?,
        ratingType: RatingType,
        rating: Int,
    ) = Rating(
        rating,
        ratingType,
        positive,
        localId,
        conversationId,
        ZonedDateTime.now()
    )
}

/*
 * Turns stored chat message entities, each a type string plus a JSON payload, into typed message
 * objects for one conversation. toMessages is the entry point: it switches on the entity's type
 * string, decodes the payload with the injected Json instance into the matching data class, and
 * builds the message either inline or through one of the to... helpers, which are public and can
 * also map a single entity. Small parse functions turn wire strings for conversation state, call
 * state, call reason and rating type into typed values. The only state is the Json instance, so
 * one mapper can serve many conversations and no call order is required.
 */
package unnamed

import kotlinx.serialization.decodeFromString

import kotlinx.serialization.json.Json
import se.elnefen.carealot.data.models.journal.JournalSections
import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.models.chat.ConversationData
import se.elnefen.carealot.internal.data.models.messages.ActionButtonData
import se.elnefen.carealot.internal.data.models.messages.AddressData
import se.elnefen.carealot.internal.data.models.messages.AssignmentData
import se.elnefen.carealot.internal.data.models.messages.AttachmentData
import se.elnefen.carealot.internal.data.models.messages.BookingReplyData
import se.elnefen.carealot.internal.data.models.messages.BookingRequestData
import se.elnefen.carealot.internal.data.models.messages.CallData
import se.elnefen.carealot.internal.data.models.messages.CategoryData
import se.elnefen.carealot.internal.data.models.messages.ChoiceData
import se.elnefen.carealot.internal.data.models.messages.ChoiceReplyData
import se.elnefen.carealot.internal.data.models.messages.ChoicesData
import se.elnefen.carealot.internal.data.models.messages.CommentData
import se.elnefen.carealot.internal.data.models.messages.ImageData
import se.elnefen.carealot.internal.data.models.messages.ImageReplyData
import se.elnefen.carealot.internal.data.models.messages.MultipleChoiceReplyData
import se.elnefen.carealot.internal.data.models.messages.PrescriptionInputData
import se.elnefen.carealot.internal.data.models.messages.PrescriptionReplyData
import se.elnefen.carealot.internal.data.models.messages.ProfileReplyData
import se.elnefen.carealot.internal.data.models.messages.RatingCommentSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RatingData
import se.elnefen.carealot.internal.data.models.messages.RatingRequestSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RatingSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RedirectData
import se.elnefen.carealot.internal.data.models.messages.SocketMessage
import se.elnefen.carealot.internal.data.models.messages.StateData
import se.elnefen.carealot.internal.data.models.messages.TextBoxData
import se.elnefen.carealot.internal.data.models.messages.TextBoxReplyData
import se.elnefen.carealot.internal.data.models.messages.TextData
import se.elnefen.carealot.internal.data.models.messages.UndoData
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.service.chat.Medicine
import se.elnefen.carealot.internal.data.service.conversations.ChatMessageEntity
import se.elnefen.carealot.internal.data.service.conversations.StaffEntity

/**
 * Every decodeFromString call in the class goes through this Json instance, so its configuration,
 * such as whether unknown keys are ignored, decides how each message type tolerates extra or
 * missing payload fields.
 */
class ChatMessageMapper(val json: Json) {


        /**
         * Matching is exact and case-sensitive, so a value such as "Opened" does not hit the
         * "opened" branch and ends up in the else branch.
         */
        fun parseConversationState(state: String): ConversationState {
            // Unknown strings map to CREATED without logging or throwing, so a state such as
            // "paused" gives the same result as "created"; the explicit "created" branch and the
            // else branch yield the same value.
            return when(state) {
                "opened" -> ConversationState.OPENED
                "closed" -> ConversationState.CLOSED
                "booked" -> ConversationState.BOOKED
                "archived" -> ConversationState.ARCHIVED
                "created" -> ConversationState.CREATED
                else -> ConversationState.CREATED
            }
        }

        /**
         * Derives the rating type from the class of an already parsed socket message, not from a
         * string. Any other SocketMessage throws UnknownValueException, and RatingType.OTHER is
         * never returned here, unlike in parseRatingType.
         */
        fun ratingTypeOf(message: SocketMessage): RatingType {
            return when(message) {
                is RatingRequestSocketMessage -> RatingType.REQUEST
                is RatingCommentSocketMessage -> RatingType.COMMENT
                is RatingSocketMessage -> RatingType.RATING
                else -> throw UnknownValueException("Tried to parse unknown rating type $message")
            }
        }

        /**
         * Copies the staff entity field by field into a StaffProfile. Only the role is converted,
         * through JsonNetHelpers.parseRole on the raw value, so anything that call throws surfaces
         * from this method.
         */
        fun toStaffProfile(entity: StaffEntity): StaffProfile {
            return StaffProfile(
                    id = entity.id,
                    role = JsonNetHelpers.parseRole(entity.role),
                    displayName = entity.displayName,
                    avatarUrl = entity.avatarUrl,
                    title = entity.title,
                    customerMetadata = entity.customerMetadata
            )
        }

        /**
         * The cast holds because map collects into an ArrayList at runtime. The list keeps the
         * order of the input choices, and icon is always left null here.
         */
        private fun toChoiceInputs(choices: List<ChoicesData>): ArrayList<ChoiceInput> {
            // Output size equals input size, and an empty choices list gives an empty list rather
            // than null.
            return choices.map {
                ChoiceInput(it.id, it.title, icon = null)
            } as ArrayList<ChoiceInput>
        }

        /**
         * Unknown reasons never throw. They are reported and mapped to CallStateChangeReason.UNKNOWN,
         * so a new reason string does not break mapping a whole message list.
         */
        fun parseCallReason(reason: String): CallStateChangeReason {
            // The declared result is CallStateChangeReason, yet the branches return CallMeta
            // values for "callback" and "dialing", CallOutcome values for six strings such as
            // "hangup" and "busy", and CallStateChangeReason values for "answered" and "initial",
            // so all three kinds are assignable to the declared type.
            return when(reason) {
                "callback" -> CallMeta.CALLBACK
                "hangup" -> CallOutcome.HANGUP
                "error" -> CallOutcome.ERROR
                "no_connect" -> CallOutcome.NO_CONNECT
                "busy" -> CallOutcome.BUSY
                "answered" -> CallStateChangeReason.ANSWERED
                "no_answer" -> CallOutcome.NO_ANSWER
                "declined" -> CallOutcome.DECLINED
                "dialing" -> CallMeta.DIALING
                "initial" -> CallStateChangeReason.INITIAL
                else -> {
                    // The raw reason string is included in the logged text.
                    Logger.logErrorMessage("Tried to parse unknown call state change reason $reason")
                    // The explicit return leaves the function from inside the else block, giving
                    // the same value the when expression would have produced.
                    return CallStateChangeReason.UNKNOWN
                }
            }
        }

        /**
         * Unlike parseCallReason, this throws on an unknown state, and because toMessages calls it
         * for each "call" entity, one unrecognised state aborts mapping of the whole list.
         * sessionId may be null and is kept in every result except Idle; for example "active" with
         * session "s1" gives Connected("s1").
         */
        fun parseCallState(state: String, sessionId: String?): CallState2 {
            // "outgoing" gives DeclinedState and "incoming" gives NoAnswerState, both keeping the
            // session id; code reading these results must go by this table rather than by the
            // state names.
            return when(state) {
                "active" -> CallState2.Connected(sessionId)
                "inactive" -> CallState2.Idle
                "outgoing" -> CallState2.DeclinedState(sessionId)
                "incoming" -> CallState2.NoAnswerState(sessionId)
                else -> throw UnknownValueException("Tried to parse unknown call state $state")
            }
        }

        /**
         * Accepts the three rating entity types that toMessages handles plus "rating.other", which
         * toMessages has no branch for; any other string throws UnknownValueException.
         */
        fun parseRatingType(type: String): RatingType {
            return when(type) {
                "rating.request" -> RatingType.REQUEST
                "rating.comment" -> RatingType.COMMENT
                "rating.rating" -> RatingType.RATING
                "rating.other" -> RatingType.OTHER
                else -> throw UnknownValueException("Tried to parse unknown rating type $type")
            }
        }

    /**
     * Only the payload's text is kept; id, creator and timestamp come from the entity, while
     * conversationId comes from the caller and not from the entity. Every to... helper below
     * follows this split between entity metadata and decoded payload fields.
     */
    fun toTextReply(message: ChatMessageEntity, conversationId: String): TextReplyMessage {
        val data = json.decodeFromString<TextBoxReplyData>(message.data)
        return TextReplyMessage(
                id = message.id,
                createdBy = message.createdById,
                text = data.text,
                conversationId = conversationId,
                created = message.created,
        )
    }

    /**
     * Handles "upload.reply" entities in toMessages; the payload's uploads list becomes images
     * unchanged and parentId is copied from the payload.
     */
    fun toImageReply(message: ChatMessageEntity, conversationId: String): ImageReplyMessage {
        val data = json.decodeFromString<ImageReplyData>(message.data)
        return ImageReplyMessage(
                id = message.id,
                createdBy = message.createdById,
                parentId = data.parentId,
                images = data.uploads,
                created = message.created,
                conversationId = conversationId,
        )
    }

    /**
     * Entities are mapped in input order, so the result keeps the stored order. Types with no
     * branch are dropped through the else branch, so three entities typed "chat", "unknown" and
     * "image" give a list of two. Malformed JSON from any decode, or an exception from
     * parseCallState, propagates out and no partial list is returned.
     */
    fun toMessages(conversationId: String, list: List<ChatMessageEntity>): ArrayList<Message2> {
        // The cast to ArrayList holds because mapNotNull collects into an ArrayList; an empty
        // input gives an empty list.
        return list.mapNotNull {
            val type = it.type
            val date = it.created
            val sender = it.createdById
            val id = it.id
            // data is the raw JSON string; each branch decodes it into its own data class, and
            // some branches never decode it at all.
            val data = it.data
            // The when is the lambda's last expression, so branches that end in a plain expression
            // and those using return@mapNotNull both hand their value to mapNotNull the same way.
            when(type) {
                "textbox.reply" -> {
                    return@mapNotNull toTextReply(it, conversationId)
                }
                "attachment" -> {
                    // Only the attachment's key, MIME type and file name are copied; the content
                    // itself is not fetched here.
                    val attachment = json.decodeFromString<AttachmentData>(data)
                    return@mapNotNull AttachmentMessage(
                            id = id,
                            createdBy = sender,
                            key = attachment.key,
                            mimeType = attachment.mimeType,
                            fileName = attachment.fileName,
                            created = date,
                            conversationId = conversationId,
                    )
                }
                "choice.reply" -> {
                    return@mapNotNull toChoiceReply(it, conversationId)
                }
                "booking.request" -> {
                    // Of the decoded request only filter reaches the message.
                    val request: BookingRequestData = json.decodeFromString<BookingRequestData>(data)
                    BookingRequestMessage(
                            id = id,
                            createdBy = sender,
                            created = date,
                            conversationId = conversationId,
                            filter = request.filter
                    )
                }
                "address.reply" -> {
                    return@mapNotNull toAddressReply(it, conversationId)
                }
                "rating.rating" -> {
                    // parseRatingType receives the literal "rating.rating" here, so it cannot
                    // throw in this branch; comment is always null for this type.
                    val rating = json.decodeFromString<RatingData>(data)
                    RatingMessage(
                            type = parseRatingType(type),
                            id = id,
                            created = date,
                            createdBy = sender,
                            conversationId = conversationId,
                            rating = rating.rating,
                            parentId = rating.parentId,
                            comment = null
                    )
                }
                "textbox" -> {
                    // Only the payload's placeholder is kept, and it is stored in the message's
                    // text field, so TextBoxMessage.text holds the placeholder; reply text arrives
                    // separately as "textbox.reply" entities.
                    val text = json.decodeFromString<TextBoxData>(data).placeholder
                    TextBoxMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            text = text
                    )
                }
                "button" -> {
                    // The payload's title becomes label, while event and action are copied
                    // unchanged.
                    val button = json.decodeFromString<ActionButtonData>(data)
                    ButtonMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            label = button.title,
                            event = button.event,
                            action = button.action
                    )
                }
                "choice" -> {
                    // "choice" and "multiplechoice" decode the same ChoiceData and build their
                    // lists the same way through toChoiceInputs; only the wrapping message class
                    // differs.
                    val input = json.decodeFromString<ChoiceData>(data)
                    ChoiceInputMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            list = toChoiceInputs(input.choices)
                    )
                }
                "prescription.reply" -> {
                    return@mapNotNull toPrescriptionReply(it, conversationId)
                }
                "system" -> {
                    // System messages reuse TextData, the same payload class that "chat" entities
                    // decode.
                    val info = json.decodeFromString<TextData>(data)
                    SystemMessage(
                            text = info.text,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            id = id,
                    )
                }
                "upload" -> {
                    // The payload is never read here, so an upload request maps regardless of what
                    // its data string contains.
                    UploadRequestMessage(
                            id = id,
                            conversationId = conversationId,
                            createdBy = sender,
                            created = date,
                    )
                }
                "redirect" -> {
                    // url is taken from destination.id, not from a separate URL field of the
                    // payload.
                    val redirectData = json.decodeFromString<RedirectData>(data)
                    RedirectMessage(
                            id = id,
                            url = redirectData.destination.id,
                            conversationId = conversationId,
                            createdBy = sender,
                            created = date,
                    )
                }
                "journal_note" -> {
                    return@mapNotNull toJournalNote(it, conversationId)
                }
                "profilechoice" -> {
                    // As with uploads, no payload is decoded for a profile choice request.
                    ProfileInputMessage(
                            id = id,
                            conversationId = conversationId,
                            createdBy = sender,
                            created = date,
                    )
                }
                "address.request" -> AddressRequestMessage(
                        id = id,
                        created = date,
                        conversationId = conversationId,
                        createdBy = sender,
                )
                "multiplechoice.reply" -> return@mapNotNull toMultipleChoiceReply(it, conversationId)
                "call" -> {
                    // State and reason are parsed separately with different failure rules: an
                    // unknown reason maps to UNKNOWN, while an unknown state throws, so a call
                    // entity with a new reason still maps but one with a new state aborts the
                    // list. customerMetadata is always null here.
                    val info = json.decodeFromString<CallData>(data)
                    val state = parseCallState(info.callState, info.sessionId)
                    CallStateChangeMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            callState = state,
                            reason = parseCallReason(info.reason),
                            assignedStaffId = info.assignedStaffId,
                            customerMetadata = null
                    )
                }
                "chat" -> toChatMessage(it, conversationId)
                "undo" -> return@mapNotNull toUndoMessage(it, conversationId)
                "category" -> {
                    // Only categoryId is taken from the payload.
                    val category = json.decodeFromString<CategoryData>(data)
                    CategoryMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            categoryId = category.categoryId
                    )
                }
                "rating.comment" -> {
                    // For comments the rating is always null, while parentId and comment come from
                    // the payload; parseRatingType again receives its own literal and cannot
                    // throw.
                    val comment = json.decodeFromString<CommentData>(data)
                    RatingMessage(
                            type = parseRatingType(type),
                            id = id,
                            created = date,
                            createdBy = sender,
                            conversationId = conversationId,
                            parentId = comment.parentId,
                            comment = comment.comment,
                            rating = null
                            )
                }
                "image" -> {
                    // Only the image key and aspect ratio are copied; no image data is loaded
                    // here.
                    val image = json.decodeFromString<ImageData>(data)
                    ImageMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            key = image.key,
                            aspectRatio = image.aspectRatio
                    )
                }
                "state" -> {
                    // parseConversationState never throws, so any state string maps, with unknown
                    // ones becoming CREATED.
                    val state = json.decodeFromString<StateData>(data)
                    ConversationStateChange2(
                            id = id,
                            state = parseConversationState(state.state),
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                    )
                }
                "rating.request" -> {
                    // No payload is read for a rating request, and comment, parentId and rating
                    // are all null, so the three RatingMessage kinds differ only in their type and
                    // in which of these fields are set.
                    RatingMessage(
                            type = parseRatingType(type),
                            id = id,
                            created = date,
                            createdBy = sender,
                            conversationId = conversationId,
                            comment = null,
                            parentId = null,
                            rating = null,
                    )
                }
                "prescription" -> {
                    // The payload is decoded only so that malformed data fails here
                    val prescription = json.decodeFromString<PrescriptionInputData>(data)
                    PrescriptionInputMessage(
                            id = id,
                            conversationId = conversationId,
                            createdBy = sender,
                            created = date,
                            )
                }
                "profilechoice.reply" -> return@mapNotNull toProfileReply(it, conversationId)
                "assignment" -> {
                    // The assignment type goes through JsonNetHelpers.parseRole and postponedUntil
                    // through DateTimes.parse, so failures in either surface from toMessages;
                    // queue is renamed to queueName.
                    val record = json.decodeFromString<AssignmentData>(data)
                    AssignmentChange(
                            lastAssignedStaffId = record.lastAssignedStaffId,
                            assignedStaffId = record.assignedStaffId,
                            type = JsonNetHelpers.parseRole(record.type),
                            postponedUntil = DateTimes.parse(record.postponedUntil),
                            queueName = record.queue,
                            language = record.language,
                            conversationId = conversationId,
                            createdBy = sender,
                            created = date,
                            id = id,
                    )
                }
                "multiplechoice" -> {
                    // The list follows the order of the payload's choices, as toChoiceInputs keeps
                    // input order.
                    val input = json.decodeFromString<ChoiceData>(data)
                    MultipleChoiceInputMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            list = toChoiceInputs(input.choices)
                    )
                }
                "conversation.created" -> {
                    // The whole decoded ConversationData object is stored as the message's data
                    // instead of copying single fields.
                    ConversationCreatedMessage(
                            id = id,
                            created = date,
                            conversationId = conversationId,
                            createdBy = sender,
                            data = json.decodeFromString<ConversationData>(data)
                    )
                }
                "upload.reply" -> {
                    return@mapNotNull toImageReply(it, conversationId)
                }
                "booking.reply" -> {
                    // Only bookingId is taken from the booking reply payload.
                    val record = json.decodeFromString<BookingReplyData>(data)
                    BookingReplyMessage(
                            id = id,
                            conversationId = conversationId,
                            createdBy = sender,
                            bookingId = record.bookingId,
                            created = date,
                    )
                }
                else -> null
            }
        } as ArrayList<Message2>
    }

    /**
     * undoneMessages is copied as undoIdList; this mapper does not remove or mark the listed
     * messages, and toMessages keeps them in its output as mapped.
     */
    fun toUndoMessage(message: ChatMessageEntity, conversationId: String): UndoMessage {
        val data = json.decodeFromString<UndoData>(message.data)
        return UndoMessage(
                id = message.id,
                conversationId = conversationId,
                createdBy = message.createdById,
                created = message.created,
                undoIdList = data.undoneMessages
        )
    }

    /**
     * Every address field, including careOf, and the parentId are copied one to one from the
     * payload.
     */
    fun toAddressReply(message: ChatMessageEntity, conversationId: String): AddressReplyMessage {
        val data= json.decodeFromString<AddressData>(message.data)
        return AddressReplyMessage(
                id = message.id,
                createdBy = message.createdById,
                parentId = data.parentId,
                created = message.created,
                conversationId = conversationId,
                address = data.address,
                zip = data.zip,
                region = data.region,
                city = data.city,
                careOf = data.careOf
        )
    }

    /**
     * A single choiceId is copied; multiple selections arrive as "multiplechoice.reply" and go
     * through toMultipleChoiceReply instead.
     */
    fun toChoiceReply(message: ChatMessageEntity, conversationId: String): ChoiceReplyMessage {
        val data = json.decodeFromString<ChoiceReplyData>(message.data)
        return ChoiceReplyMessage(
                id = message.id,
                createdBy = message.createdById,
                parentId = data.parentId,
                created = message.created,
                conversationId = conversationId,
                choiceId = data.choiceId
        )
    }

    /**
     * The decoded JournalSections object becomes content as a whole, and type is set to the fixed
     * string "journal_note", the same string toMessages matches on.
     */
    fun toJournalNote(message: ChatMessageEntity, conversationId: String): JournalEvent {
        val data = json.decodeFromString<JournalSections>(message.data)
        return JournalEvent(
                id = message.id,
                created = message.created,
                conversationId = conversationId,
                createdBy = message.createdById,
                content = data,
                type = "journal_note"
        )
    }

    fun toChatMessage(message: ChatMessageEntity, conversationId: String): TextMessage {
        // Only the text field of the decoded TextData is kept.
        val text = json.decodeFromString<TextData>(message.data).text
        return TextMessage(
                text = text,
                id = message.id,
                createdBy = message.createdById,
                created = message.created,
                conversationId = conversationId,
        )
    }

    fun toMultipleChoiceReply(message: ChatMessageEntity, conversationId: String): MultipleChoiceReplyMessage {
        // choiceIds is copied unchanged, in the order the payload lists them.
        val info = json.decodeFromString<MultipleChoiceReplyData>(message.data)
        return MultipleChoiceReplyMessage(
                id = message.id,
                createdBy = message.createdById,
                parentId = info.parentId,
                created = message.created,
                conversationId = conversationId,
                choiceIds = info.choiceIds
        )
    }

    /**
     * reply.parentId becomes the response's parentId, while prescription.id becomes the Medicine's
     * own id.
     */
    internal fun toPrescriptionReply(message: ChatMessageEntity, conversationId: String): PrescriptionReplyMessage {
        // The prescription is nested inside the reply payload and is read from there without a
        // null check.
        val reply = json.decodeFromString<PrescriptionReplyData>(message.data)
        val prescription = reply.prescription
        val medicine = Medicine(
                id = prescription.id,
                name = prescription.name,
                strength = prescription.strength,
                atcCode = prescription.atcCode,
                form = prescription.form,
                tags = prescription.tags
        )
        // The medicine and parent id are wrapped together in a PrescriptionResponseData, unlike
        // the other reply helpers, which set parentId directly on the message.
        return PrescriptionReplyMessage(
                    data = PrescriptionResponseData(
                            parentId = reply.parentId,
                            medicine = medicine
                            ),
                    id = message.id,
                    createdBy = message.createdById,
                    created = message.created,
                    conversationId = conversationId
                )
    }

    fun toProfileReply(message: ChatMessageEntity, conversationId: String): ProfileReplyMessage {
        // profileId, profileName and parentId come from the payload; the rest is entity metadata
        // and the caller's conversationId.
        val reply = json.decodeFromString<ProfileReplyData>(message.data)
        return ProfileReplyMessage(
                id = message.id,
                profileId = reply.profileId,
                profileName = reply.profileName,
                conversationId = conversationId,
                created = message.created,
                parentId = reply.parentId,
                createdBy = message.createdById,
        )
    }
}

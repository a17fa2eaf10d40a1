/*
 * Maps each message from a socket flow into a chat-model object and forwards it to a wrapped
 * collector of T. Each value goes through emit once: a type check picks a branch, the branch
 * copies ids, timestamps, conversation and author fields, and the result is emitted downstream.
 * Parsing of conversation state, call state, call reason and rating type goes to the
 * chatMessageMapper held by the FactoryResult. Booking payloads go through toModel, and assignment
 * dates and roles go through DateTimes and JsonNetHelpers. No mutable state is kept between calls.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.BookingMappers.toModel
import se.elnefen.carealot.internal.data.models.messages.AddressReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.AddressRequestSocketMessage
import se.elnefen.carealot.internal.data.models.messages.AssignmentChangeSocketMessage
import se.elnefen.carealot.internal.data.models.messages.AttachmentSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingCancelledSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingClinicReminderLongSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingClinicReminderShortSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingCreatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingDoneSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingReminderLongSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingReminderShortSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingRequestSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingRescheduleSocketMessage
import se.elnefen.carealot.internal.data.models.messages.BookingStaffUpdateSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ButtonSocketMessage
import se.elnefen.carealot.internal.data.models.messages.CallStateChangeSocketMessage
import se.elnefen.carealot.internal.data.models.messages.CategoryChangeSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ChatSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ChoiceInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ChoiceReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.ChoicesData
import se.elnefen.carealot.internal.data.models.messages.ClientUpdatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ConversationCreatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.CustomerMetadataUpdateSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ImageSocketMessage
import se.elnefen.carealot.internal.data.models.messages.JournalNoteSocketMessage
import se.elnefen.carealot.internal.data.models.messages.MetadataSocketMessage
import se.elnefen.carealot.internal.data.models.messages.MultipleChoiceInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.MultipleChoiceReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.PrescriptionInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.PrescriptionReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileCreatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileDeletedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileIdSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.ProfileUpdatedSocketMessage
import se.elnefen.carealot.internal.data.models.messages.QueueInfoMessage
import se.elnefen.carealot.internal.data.models.messages.QueueInfoSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RatingCommentSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RatingRequestSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RatingSocketMessage
import se.elnefen.carealot.internal.data.models.messages.RedirectSocketMessage
import se.elnefen.carealot.internal.data.models.messages.SocketMessage
import se.elnefen.carealot.internal.data.models.messages.StateChangeSocketMessage
import se.elnefen.carealot.internal.data.models.messages.SystemSocketMessage
import se.elnefen.carealot.internal.data.models.messages.TextBoxInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.TextBoxReplySocketMessage
import se.elnefen.carealot.internal.data.models.messages.TypingSocketMessage
import se.elnefen.carealot.internal.data.models.messages.UndoSocketMessage
import se.elnefen.carealot.internal.data.models.messages.UploadInputSocketMessage
import se.elnefen.carealot.internal.data.models.messages.UploadReplySocketMessage
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.service.chat.Medicine
import se.elnefen.carealot.internal.data.service.chat.UploadImage

// Converts each incoming socket message into its chat model and passes it on downstream.
class SocketMessageMapper<T>(
    private val downstream: FlowCollector<T>,
    private val mapper: FactoryResult
) : FlowCollector<IncomingSocketMessage> {
    /**
     * The first branch whose type test matches builds the result. The three rating messages all
     * become RatingMessage and leave absent fields null: a RatingRequestSocketMessage has no
     * rating, parentId or comment, a RatingSocketMessage has no comment, and a
     * RatingCommentSocketMessage has no rating. Typing events always get a duration of 2000, and
     * choice inputs always get a null icon. Reconnected still produces an emitted NoopMessage. An
     * unmatched value throws MessageParseException out of emit. Its text names the class for a
     * SocketMessage, the event for an EventMessage, or a fallback phrase otherwise.
     */
    override suspend fun emit(value: IncomingSocketMessage) {
        // The whole when expression is evaluated before downstream.emit runs. If a helper or the
        // else branch throws, the downstream collector never sees this value. The call can suspend
        // while the downstream collector handles the value, so a slow consumer also holds up this
        // mapper. Because of type erasure, the result is cast to T without a runtime check. The
        // caller must choose a T that is a supertype of every model built here. Otherwise the
        // mismatch only shows up as a ClassCastException where the downstream code uses the value.
        downstream.emit(
            when (value) {
                is ChatSocketMessage -> TextMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    text = value.data.text,
                    createdBy = value.createdById
                )

                is ImageSocketMessage -> ImageMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    key = value.data.key,
                    createdBy = value.createdById,
                    aspectRatio = value.data.aspectRatio
                )

                is AttachmentSocketMessage -> AttachmentMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    key = value.data.key,
                    createdBy = value.createdById,
                    mimeType = value.data.mimeType,
                    fileName = value.data.fileName
                )

                is StateChangeSocketMessage -> ConversationStateChange2(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    state = mapper.chatMessageMapper.parseConversationState(value.data.state),
                    createdBy = value.createdById
                )

                is CallStateChangeSocketMessage -> CallStateChangeMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    callState = mapper.chatMessageMapper.parseCallState(
                        value.data.callState,
                        value.data.sessionId
                    ),
                    reason = mapper.chatMessageMapper.parseCallReason(value.data.reason),
                    assignedStaffId = value.data.assignedStaffId,
                    customerMetadata = null,
                    createdBy = value.createdById
                )


                is SystemSocketMessage -> SystemMessage(
                    id = value.id,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    created = value.created,
                    text = value.data.text
                )

                is AssignmentChangeSocketMessage -> AssignmentChange(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    postponedUntil = DateTimes.parse(value.data.postponedUntil),
                    type = JsonNetHelpers.parseRole(value.data.type),
                    lastAssignedStaffId = value.data.lastAssignedStaffId,
                    assignedStaffId = value.data.assignedStaffId,
                    createdBy = value.createdById,
                    language = value.data.language,
                    queueName = value.data.queue,
                )


                is RatingRequestSocketMessage -> RatingMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    rating = null,
                    parentId = null,
                    comment = null,
                    type = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )

                is RatingSocketMessage -> RatingMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    rating = value.data.rating,
                    parentId = value.data.parentId,
                    comment = null,
                    type = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )

                is RatingCommentSocketMessage -> RatingMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    comment = value.data.comment,
                    parentId = value.data.parentId,
                    rating = null,
                    type = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )


                is TypingSocketMessage -> TypingEvent(
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    duration = 2000,
                )

                is ChoiceInputSocketMessage -> ChoiceInputMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    list = value.data.choices.map { c: ChoicesData ->
                        ChoiceInput(
                            key = c.id,
                            title = c.title,
                            icon = null
                        )
                    }
                )

                is ChoiceReplySocketMessage -> ChoiceReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.parentId,
                    choiceId = value.data.choiceId,
                    createdBy = value.createdById
                )

                is ButtonSocketMessage -> ButtonMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    label = value.data.title,
                    action = value.data.action,
                    createdBy = value.createdById,
                    event = value.data.event
                )

                is MultipleChoiceInputSocketMessage -> MultipleChoiceInputMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    list = value.data.choices.map { c: ChoicesData ->
                        ChoiceInput(
                            key = c.id,
                            title = c.title,
                            icon = null
                        )
                    }
                )

                is MultipleChoiceReplySocketMessage -> MultipleChoiceReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.parentId,
                    choiceIds = value.data.choiceIds,
                    createdBy = value.createdById
                )

                is PrescriptionInputSocketMessage -> PrescriptionInputMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is PrescriptionReplySocketMessage -> PrescriptionReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    data = PrescriptionResponseData(
                        parentId = value.data.parentId,
                        medicine = value.data.prescription.let { p ->
                            Medicine(
                                id = p.id,
                                atcCode = p.atcCode,
                                form = p.form,
                                tags = p.tags,
                                name = p.name,
                                strength = p.strength,
                            )
                        }
                    )
                )

                is TextBoxInputSocketMessage -> TextBoxMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    text = value.data.placeholder
                )

                is TextBoxReplySocketMessage -> TextReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    text = value.data.text
                )

                is IncomingSocketMessage.Reconnected -> NoopMessage
                is ProfileInputSocketMessage -> ProfileInputMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is ProfileReplySocketMessage -> ProfileReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.parentId,
                    createdBy = value.createdById,
                    profileId = value.data.profileId,
                    profileName = value.data.profileName
                )

                is QueueInfoSocketMessage -> (QueueInfoMessage(
                    conversationId = value.conversationId,
                    input = value.data
                ))

                is ProfileIdSocketMessage -> ProfileIdMessage(
                    id = value.id,
                    created = value.created,
                    profileId = value.data.newProfileId,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is JournalNoteSocketMessage ->
                    JournalEvent(
                        id = value.id, created = value.created, content = value.data,
                        type = "journal_note", createdBy = value.createdById,
                        conversationId = value.conversationId
                    )

                is CategoryChangeSocketMessage -> CategoryMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    categoryId = value.data.categoryId,
                )

                is ConversationCreatedSocketMessage -> ConversationCreatedMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    data = value.data
                )

                is UploadInputSocketMessage -> UploadRequestMessage(
                    id = value.id,
                    createdBy = value.createdById,
                    conversationId = value.conversationId,
                    created = value.created
                )

                is UploadReplySocketMessage -> ImageReplyMessage(
                    id = value.id,
                    parentId = value.data.parentId,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    images = value.data.uploads.map {
                        // Each upload's key fills both uploadKey and key, and aspectRatio comes from
                        // aspectRatio. The uploads keep their original order, and an empty uploads
                        // list gives an empty list.
                        UploadImage(
                            aspectRatio = it.aspectRatio,
                            uploadKey = it.key,
                            key = it.key
                        )
                    }
                )

                is BookingRequestSocketMessage -> BookingRequestMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    filter = value.data.filter
                )

                is BookingReplySocketMessage -> BookingReplyMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    bookingId = value.data.bookingId
                )

                is AddressRequestSocketMessage -> AddressRequestMessage(
                    id = value.id,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    created = value.created
                )

                is AddressReplySocketMessage -> AddressReplyMessage(
                    id = value.id,
                    parentId = value.data.parentId,
                    address = value.data.address,
                    zip = value.data.zip,
                    region = value.data.region,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    created = value.created,
                    city = value.data.city,
                    careOf = value.data.careOf
                )

                is UndoSocketMessage -> UndoMessage(
                    id = value.id,
                    conversationId = value.conversationId,
                    created = value.created,
                    undoIdList = value.data.undoneMessages,
                    createdBy = value.createdById
                )

                is ClientUpdatedSocketMessage -> ClientUpdatedMessage(clientId = value.clientId)
                is ProfileCreatedSocketMessage -> ProfileCreatedMessage(
                    profileId = value.profile.id,
                    patientId = value.patientId
                )

                is ProfileUpdatedSocketMessage -> ProfileUpdatedMessage(
                    profileId = value.profile.id,
                    patientId = value.patientId
                )

                is ProfileDeletedSocketMessage -> ProfileDeletedMessage(
                    profileId = value.profileId,
                    patientId = value.patientId
                )

                is BookingCreatedSocketMessage -> BookingCreatedMessage(
                    booking = value.booking.toModel()
                )

                is BookingStaffUpdateSocketMessage -> BookingStaffUpdateMessage(
                    booking = value.booking.toModel()
                )

                is BookingRescheduleSocketMessage -> BookingRescheduleMessage(
                    booking = value.booking.toModel()
                )

                is BookingCancelledSocketMessage -> BookingCancelledMessage(
                    booking = value.booking.toModel()
                )

                is BookingReminderLongSocketMessage -> BookingReminderLongMessage(
                    booking = value.booking.toModel()
                )

                is BookingReminderShortSocketMessage -> BookingReminderMessage(
                    booking = value.booking.toModel()
                )

                is BookingClinicReminderShortSocketMessage -> BookingClinicReminderShortMessage(
                    booking = value.booking.toModel()
                )

                is BookingClinicReminderLongSocketMessage -> BookingClinicReminderLongBeforeMessage(
                    booking = value.booking.toModel()
                )

                is BookingDoneSocketMessage -> BookingDoneMessage(
                    booking = value.booking.toModel()
                )

                is MetadataSocketMessage -> MetadataMessage(
                    metadata = value.data,
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )
                is CustomerMetadataUpdateSocketMessage -> CustomerMetadataUpdateMessage(
                    customerMetaData = value.customerMetaData,
                    conversationId = value.conversationId
                )

                is RedirectSocketMessage -> RedirectMessage(
                    id = value.id,
                    created = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    url = value.data.destination.id
                )

                else -> throw MessageParseException(
                    "Tried to parse unknown message " +
                            when (value) {
                                is SocketMessage -> "type: ${value::class.java.name}"
                                is EventMessage -> "event: ${value.event}"
                                else -> "type or event unknown"
                            },
                    1
                )
            } as T
        )
    }
}

package unnamed

import kotlinx.coroutines.flow.FlowCollector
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
) : FlowCollector<IncomingMessage> {
    /**
     * Every incoming value produces at most one downstream emission. The branch result is built in
     * full before downstream.emit runs, so if a parse helper, DateTimes.parse or toModel throws,
     * the downstream collector sees nothing for that value and the exception propagates to whoever
     * is collecting this flow.
     */
    override suspend fun emit(value: IncomingMessage) {
        // The `is` checks are tried top to bottom and the first match wins. If a class matches
        // more than one branch, moving a branch changes which model it becomes.
        downstream.emit(
            when (value) {
                is ChatSocketMessage -> TextMessage(
                    id = value.id,
                    createdAt = value.createdAt,
                    conversationId = value.conversationId,
                    text = value.data.text,
                    createdBy = value.createdById
                )

                is ImageSocketMessage -> ImageMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    key = value.data.key,
                    createdBy = value.createdById,
                    aspectRatio = value.data.aspectRatio
                )

                is AttachmentSocketMessage -> AttachmentMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    key = value.data.key,
                    createdBy = value.createdById,
                    mimeType = value.data.mimeType,
                    fileName = value.data.fileName
                )

                is StateChangeSocketMessage -> ConversationStateChange2(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    state = mapper.chatMessageMapper.parseConversationState(value.data.state),
                    createdBy = value.createdById
                )

                is CallStateChangeSocketMessage -> CallStateChangeMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    state = mapper.chatMessageMapper.parseCallState(
                        value.data.state,
                        value.data.sessionId
                    ),
                    reason = mapper.chatMessageMapper.parseCallReason(value.data.reason),
                    assignedStaff = value.data.assignedStaffId,
                    staff = null,
                    createdBy = value.createdById
                )


                is SystemSocketMessage -> SystemMessage(
                    id = value.id,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    createdAt = value.created,
                    text = value.data.id
                )

                is AssignmentChangeSocketMessage -> AssignmentChange(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    postponedUntil = DateTimes.parse(value.data.postponedUntil),
                    roleState = JsonNetHelpers.parseRole(value.data.type),
                    state = value.data.state,
                    assignedStaff = value.data.assignedStaffId,
                    createdBy = value.createdById,
                    language = value.data.language,
                    queueName = value.data.queue,
                )


                is RatingRequestSocketMessage -> RatingMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    rating = null,
                    positive = null,
                    ratingComment = null,
                    ratingType = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )

                is RatingSocketMessage -> RatingMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    rating = value.data.rating,
                    positive = value.data.parentId,
                    ratingComment = null,
                    ratingType = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )

                is RatingCommentSocketMessage -> RatingMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    ratingComment = value.data.id,
                    rating = value.data.parentId,
                    positive = null,
                    ratingType = mapper.chatMessageMapper.ratingTypeOf(value),
                    createdBy = value.createdById
                )


                is TypingSocketMessage -> TypingEvent(
                    id = value.id,
                    createdAt = value.createdAt,
                    conversationId = value.conversationId,
                    duration = 2000,
                )

                is ChoiceInputSocketMessage -> ChoiceInputMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    choices = value.data.id.map { c: ChoicesData ->
                        ChoiceInput(
                            key = c.id,
                            title = c.title,
                            icon = null
                        )
                    }
                )

                is ChoiceReplySocketMessage -> ChoiceReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.parentId,
                    choiceId = value.data.choiceId,
                    createdBy = value.createdById
                )

                is ButtonSocketMessage -> ButtonMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    label = value.data.id,
                    action = value.data.action,
                    createdBy = value.createdById,
                    event = value.data.event
                )

                is MultipleChoiceInputSocketMessage -> MultipleChoiceInputMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    choices = value.data.id.map { c: ChoicesData ->
                        ChoiceInput(
                            key = c.id,
                            title = c.title,
                            icon = null
                        )
                    }
                )

                is MultipleChoiceReplySocketMessage -> MultipleChoiceReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.parentId,
                    choiceIds = value.data.choiceIds,
                    createdBy = value.createdById
                )

                is PrescriptionInputSocketMessage -> PrescriptionInputMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is PrescriptionReplySocketMessage -> PrescriptionReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    response = PrescriptionResponseData(
                        parentId = value.data.parentId,
                        medicine = value.data.prescription.let { p ->
                            Medicine(
                                id = p.id,
                                ATC = p.atcCode,
                                form = p.form,
                                tags = p.tags,
                                name = p.name,
                                strength = p.strength,
                            )
                        }
                    )
                )

                is TextBoxInputSocketMessage -> TextBoxInputMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    placeholder = value.data.id
                )

                is TextBoxReplySocketMessage -> TextReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    text = value.data.event
                )

                is IgnoredMessage -> NoopMessage
                is ProfileInputSocketMessage -> ProfileInputMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is ProfileReplySocketMessage -> ProfileReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    parentId = value.data.id,
                    createdBy = value.createdById,
                    profileId = value.data.profileId,
                    profileName = value.data.profileName
                )

                is QueueInfoSocketMessage -> (QueueInfoMessage(
                    id = value.conversationId,
                    queueInfo = value.data
                ))

                is ProfileIdSocketMessage -> ProfileIdMessage(
                    id = value.id,
                    createdAt = value.created,
                    profileId = value.data.id,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )

                is JournalNoteSocketMessage ->
                    JournalEvent(
                        id = value.id, createdAt = value.created, sections = value.data,
                        event = "journal_note", createdBy = value.createdById,
                        conversationId = value.conversationId
                    )

                is CategoryChangeSocketMessage -> CategoryMessage(
                    id = value.id,
                    createdAt = value.createdAt,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    category = value.data.id,
                )

                is ConversationCreatedSocketMessage -> ConversationCreatedMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    conversation = value.data
                )

                is UploadInputSocketMessage -> DelayedMessage(
                    id = value.id,
                    createdBy = value.createdById,
                    conversationId = value.conversationId,
                    createdAt = value.created
                )

                is UploadReplySocketMessage -> UploadRequestMessage(
                    id = value.id,
                    parentId = value.data.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    uploads = value.data.uploads.map {
                        // Each upload's key fills both url and key, and ratio comes from
                        // aspectRatio. The uploads keep their original order, and an empty uploads
                        // list gives an empty list.
                        UploadImage(
                            ratio = it.aspectRatio,
                            url = it.key,
                            key = it.key
                        )
                    }
                )

                is BookingRequestSocketMessage -> BookingReplyFromRequest(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    status = value.data.status
                )

                is BookingReplySocketMessage -> BookingReplyMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    bookingId = value.data.id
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
                    createdAt = value.created,
                    undoIds = value.data.id,
                    createdBy = value.createdById
                )

                is ClientUpdatedSocketMessage -> ClientUpdatedMessage(id = value.clientId)
                is ProfileCreatedSocketMessage -> ProfileCreatedMessage(
                    id = value.profile.id,
                    patientId = value.patientId
                )

                is ProfileUpdatedSocketMessage -> ProfileUpdatedMessage(
                    id = value.profile.id,
                    patientId = value.patientId
                )

                is ProfileDeletedSocketMessage -> ProfileDeletedMessage(
                    id = value.profileId,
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

                is BookingClinicReminderLongSocketMessage -> BookingClinicReminderMessage(
                    booking = value.booking.toModel()
                )

                is BookingDoneSocketMessage -> BookingDoneMessage(
                    booking = value.booking.toModel()
                )

                is MetadataSocketMessage -> MetadataMessage(
                    metadata = value.data,
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById
                )
                is CustomerMetadataUpdateSocketMessage -> CustomerMetadataUpdateMessage(
                    metadata = value.customerMetadata,
                    conversationId = value.conversationId
                )

                is RedirectSocketMessage -> RedirectMessage(
                    id = value.id,
                    createdAt = value.created,
                    conversationId = value.conversationId,
                    createdBy = value.createdById,
                    threadId = value.data.id.id
                )

                else -> throw MessageParseException(
                    "Tried to parse unknown message " +
                            when (value) {
                                is SocketMessage -> "type: ${value::class.java.name}"
                                is All -> "event: ${value.event}"
                                else -> "type or event unknown"
                            },
                    1
                )
            } as T
        )
    }
}

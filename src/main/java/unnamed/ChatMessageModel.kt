package unnamed

import android.net.Uri
import java.time.ZonedDateTime

/**
 * A message as the chat screen shows it. Only the kinds the compiling callers name are here so
 * far; the other kinds the chat files name (staff, patient, booking, choice messages and more)
 * join as their files come in. Java readers take the fields as they are.
 */
sealed class ChatMessage {

    /** An image message; ChatEvent2 carries it when an upload failed. */
    class ImageMessage : ChatMessage()

    /** A skipped upload of the patient; undoing it names the parent message. */
    class PatientUploadSkipMessage(val parentId: Int) : ChatMessage()

    /** A multiple-choice question; a reply names its parent message and its creation time. */
    class MultipleChoiceMessage(val parentId: Int, val created: ZonedDateTime) : ChatMessage()

    /** A single-choice question; a reply carries its creation time. */
    class ChoiceMessage(val created: ZonedDateTime) : ChatMessage()

    /**
     * The queue card: shown while isQueueVisible, with the state the queue is in.
     */
    class QueueInfoMessage(
        @JvmField val isQueueVisible: Boolean,
        @JvmField val queueInfo: PostponeState,
    ) : ChatMessage()

    /**
     * The booking card of the conversation: who the booking is with, when, its status and what
     * can be done with it.
     */
    class BookingMessage(
        @JvmField val id: Int,
        @JvmField val bookingId: String,
        @JvmField val conversationId: String,
        @JvmField val nextQueueCategoryName: String?,
        @JvmField val nextQueueName: String?,
        @JvmField val nextQueueAvatarUrl: String?,
        @JvmField val nextQueueInitials: String?,
        @JvmField val isNextQueueInitialsEnabled: Boolean,
        @JvmField val isNextQueueInitialsFallback: Boolean,
        @JvmField val nextQueueStartDate: String,
        @JvmField val nextQueueStartTime: String,
        @JvmField val nextQueueStatusText: UiText,
        @JvmField val categoryUri: Uri?,
        @JvmField val isNextQueueCancelable: Boolean,
        @JvmField val isEditable: Boolean,
        @JvmField val appointmentFilter: AppointmentFilter,
        @JvmField val previousStartTime: String?,
        @JvmField val previousStartDate: String?,
    ) : ChatMessage()
}

package unnamed

import android.net.Uri

/**
 * The chat rows the compose chat list draws. Java readers take the fields as they are.
 */
sealed class ChatMessage {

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

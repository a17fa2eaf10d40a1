package unnamed

import android.net.Uri
import java.time.ZonedDateTime

/**
 * A message as the chat screen shows it, one kind per row that MessageComposable draws. Java
 * readers take the fields as they are.
 */
sealed class ChatMessage {

    /** A day label between the messages of two days. */
    class DateMessage(val text: UiText) : ChatMessage()

    /** A text from a staff member, with who wrote it and where it sits in its group. */
    class StaffMessage(
        val text: String,
        val created: ZonedDateTime,
        val displayName: String,
        val title: String?,
        val avatarUrl: String?,
        val initials: String,
        val isShowInitials: Boolean,
        val groupInfo: BubblePosition,
        val isError: Boolean,
    ) : ChatMessage()

    /**
     * A text the patient sent: it can be undone while undo shows (parentId: the bot's message it
     * answers), or sent again when sending failed.
     */
    class PatientMessage(
        val parentId: Int,
        val text: UiText,
        val created: ZonedDateTime,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val isShowSendingFailed: Boolean,
        val groupInfo: BubblePosition,
        val isError: Boolean,
    ) : ChatMessage()

    /** A message of the system in the conversation. */
    class SystemMessage(val text: UiText, val created: ZonedDateTime, val groupInfo: BubblePosition) : ChatMessage()

    /** A change of the conversation's state, with its icon. */
    class StateMessage(val text: UiText, val icon: Int?) : ChatMessage()

    /** A bot button that sends its text. */
    class ButtonMessage(val text: String) : ChatMessage()

    /** A bot button that opens a web page. */
    class ButtonWebViewMessage(val text: String, @JvmField val uri: String = "") : ChatMessage()

    /** The button of a booking request; the filter picks the times offered. */
    class BookingActionMessage(val text: UiText, @JvmField val filter: String) : ChatMessage()

    /** The bot's upload request; its widget shows while isShowWidget. */
    class UploadButtonMessage(val isShowWidget: Boolean) : ChatMessage()

    /** A file attachment, by its key and file name. */
    class AttachmentMessage(@JvmField val key: String, @JvmField val fileName: String) : ChatMessage()

    /** An image message; ChatEvent2 carries it when an upload failed. */
    class ImageMessage(
        @JvmField val imageData: ChatImageData,
        val aspectRatio: Float,
        val groupInfo: BubblePosition,
        val isRightAlign: Boolean,
        @JvmField val showUploadFailed: Boolean,
        @JvmField val showBotUploadFailed: Boolean,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val errorText: UiText,
        // The bot message a bot image answers, named by its undo
        @JvmField val parentId: Int = 0,
    ) : ChatMessage()

    /** A skipped upload of the patient; undoing it names the parent message. */
    class PatientUploadSkipMessage(
        val parentId: Int,
        val text: UiText,
        val created: ZonedDateTime,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val groupInfo: BubblePosition,
    ) : ChatMessage()

    /** A multiple-choice question and the ids sent for it; a reply names its parent message and its creation time. */
    class MultipleChoiceMessage(
        val parentId: Int,
        val inputOptions: List<UiChoiceInput>,
        val sentIds: List<String>,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val isShowSendingFailed: Boolean,
        val created: ZonedDateTime,
    ) : ChatMessage()

    /**
     * A single-choice question (parentId: its message's id) and the option picked; a reply carries
     * its creation time.
     */
    class ChoiceMessage(
        val parentId: Int,
        val isSelected: Boolean,
        val selectedOption: String,
        val inputOptions: List<UiChoiceInput>,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val isShowSendingFailed: Boolean,
        val created: ZonedDateTime,
    ) : ChatMessage()

    /** The medicine question of the bot (parentId: its message's id) and the medicine picked. */
    class PrescriptionMessage(
        val parentId: Int,
        val isMedicineSelected: Boolean,
        val medicineName: UiText,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val created: ZonedDateTime,
    ) : ChatMessage()

    /**
     * The profile question of the bot (parentId: its message's id): the profile picked, or the
     * child profiles to pick from.
     */
    class ProfileMessage(
        val parentId: Int,
        val isProfileSelected: Boolean,
        val selectedProfileName: String,
        val created: ZonedDateTime,
        val childProfiles: List<UiChildProfile>,
        val isShowUndo: Boolean,
        val isUndoFailed: Boolean,
        val isShowSendingFailed: Boolean,
    ) : ChatMessage()

    /** The address question of the bot (key: its widget message's id) and the address given. */
    class AddressMessage(
        val key: Int,
        val localId: String,
        val isConfirmed: Boolean,
        val address: UiAddress,
        val isUndoFailed: Boolean,
        val isShowUndo: Boolean,
    ) : ChatMessage()

    /** A call that took place, with its length. */
    class CompletedCallStateMessage(
        val displayName: String,
        val avatarUrl: String?,
        val initials: String,
        val isShowInitials: Boolean,
        val time: ZonedDateTime,
        val groupInfo: BubblePosition,
        val callDurationSeconds: Long?,
    ) : ChatMessage()

    /** A call that was not answered. */
    class MissedCallStateMessage(
        val displayName: String,
        val avatarUrl: String?,
        val initials: String,
        val isShowInitials: Boolean,
        val time: ZonedDateTime,
        val groupInfo: BubblePosition,
    ) : ChatMessage()

    /** The rating of the conversation: its id, its state and whether it is rated. */
    class RatingMessage(val id: Int, val ratingState: ReviewState, val isRated: Boolean) : ChatMessage()

    /** The row shown while older messages load. */
    data object LoadingIndicatorMessage : ChatMessage()

    /** A message of a kind the chat does not show. */
    data object UnknownMessage : ChatMessage()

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

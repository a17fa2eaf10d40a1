/*
 * Names each chat, booking and call interaction as its own subtype of a sealed class, so a when
 * over an event can be checked for exhaustiveness. Kinds that carry no data are singleton objects.
 * Kinds that carry data are data classes compared by their fields. The two login kinds are plain
 * classes, so each instance is new and equal only to itself. The nested enum lists four details
 * separate from the event kinds.
 */
package unnamed

/**
 * An interaction in the chat, booking and call screens, handed to the analytics trackers.
 * Events that carry a value hold the conversation id, except where named otherwise.
 */
sealed class ChatTrackingEvent {

    /**
     * Each object here is one shared instance, so every report of the same kind is the same
     * reference and carries no data to tell two reports apart.
     */
    object BackCameraSelected : ChatTrackingEvent()
    object BookingActionShown : ChatTrackingEvent()
    object BusinessHoursClosedPopUpShowed : ChatTrackingEvent()
    object BusinessHoursReminderAsked : ChatTrackingEvent()
    object CallDeclined : ChatTrackingEvent()
    object CallEnded : ChatTrackingEvent()
    object CallStaffBackClicked : ChatTrackingEvent()
    object CallStarted : ChatTrackingEvent()
    /**
     * These four camera kinds are separate types from BackCameraSelected and FrontCameraSelected,
     * so matching one never matches the other.
     */
    object CameraBack : ChatTrackingEvent()
    object CameraFront : ChatTrackingEvent()
    object CameraOff : ChatTrackingEvent()
    object CameraOn : ChatTrackingEvent()
    object CategoryListClosed : ChatTrackingEvent()
    object CommentSubmitted : ChatTrackingEvent()
    object ConversationRatingShown : ChatTrackingEvent()
    object ConversationRatingSkipped : ChatTrackingEvent()
    object ConversationStarted : ChatTrackingEvent()
    object CopyClick : ChatTrackingEvent()
    object EmptyEvent : ChatTrackingEvent()
    object FrontCameraSelected : ChatTrackingEvent()
    object IncomingAfterNoAnswer : ChatTrackingEvent()
    object IncomingCallAnswered : ChatTrackingEvent()
    object LogoutPressed : ChatTrackingEvent()
    object MessageDeleted : ChatTrackingEvent()
    /**
     * MicrophoneDisabled and MicrophoneEnabled are different types from MicrophoneOff and
     * MicrophoneOn, and a when must name each one it handles.
     */
    object MicrophoneDisabled : ChatTrackingEvent()
    object MicrophoneEnabled : ChatTrackingEvent()
    object MicrophoneOff : ChatTrackingEvent()
    object MicrophoneOn : ChatTrackingEvent()
    object OpenConversation : ChatTrackingEvent()
    object PatientDeclined : ChatTrackingEvent()
    object PatientEndedConversation : ChatTrackingEvent()
    object RatingDismissed : ChatTrackingEvent()
    object RatingNegative : ChatTrackingEvent()
    object RatingPositive : ChatTrackingEvent()
    object RatingSent : ChatTrackingEvent()
    object SendMessage : ChatTrackingEvent()
    object SpeakerDisabled : ChatTrackingEvent()
    object SpeakerEnabled : ChatTrackingEvent()
    object SpeakerOff : ChatTrackingEvent()
    object SpeakerOn : ChatTrackingEvent()
    object ThumbDown : ChatTrackingEvent()
    object ThumbUp : ChatTrackingEvent()
    object UploadAttachment : ChatTrackingEvent()
    object VideoCallEnded : ChatTrackingEvent()
    object VideoCallExpanded : ChatTrackingEvent()
    object VideoCallMinimized : ChatTrackingEvent()
    object VideoCallStarted : ChatTrackingEvent()
    object VideoDisabled : ChatTrackingEvent()
    object VideoEnabled : ChatTrackingEvent()

    /**
     * Each booking kind holds a single String and compares by value: BookingCancelled("42") equals
     * another BookingCancelled("42"), while BookingConfirmed("42") differs because its type
     * differs.
     */
    data class BookingCancelRequested(val value: String) : ChatTrackingEvent()
    data class BookingCancelled(val value: String) : ChatTrackingEvent()
    data class BookingConfirmed(val value: String) : ChatTrackingEvent()
    data class BookingCreateFailed(val value: String) : ChatTrackingEvent()
    data class BookingCreationSucceeded(val value: String) : ChatTrackingEvent()
    data class BookingEditCancelled(val value: String) : ChatTrackingEvent()
    data class BookingEditConfirmed(val value: String) : ChatTrackingEvent()
    data class BookingEditError(val value: String) : ChatTrackingEvent()
    data class BookingEditPolicyShown(val value: String) : ChatTrackingEvent()
    data class BookingEditRequested(val value: String) : ChatTrackingEvent()
    data class BookingEditStarted(val value: String) : ChatTrackingEvent()
    data class BookingEditSucceeded(val value: String) : ChatTrackingEvent()
    data class BookingNewCancelled(val value: String) : ChatTrackingEvent()
    data class BookingNewPolicyShown(val value: String) : ChatTrackingEvent()
    data class BookingNewStarted(val value: String) : ChatTrackingEvent()

    /**
     * A plain class with no fields, so each LoginSucceeded() is a new object equal only to itself.
     * A check must use is rather than == against a fresh instance.
     */
    class LoginSucceeded : ChatTrackingEvent()

    /**
     * Like LoginSucceeded, this is matched by type only; the failure carries no detail.
     */
    class LoginFailed : ChatTrackingEvent()

    /** value is the rating given. */
    data class RatingSubmitted(val value: Int) : ChatTrackingEvent()

    /** value is the label of the quick-reply button pressed. */
    data class QuickReplyClicked(val value: String) : ChatTrackingEvent()

    /** value is the category id, other the conversation id, second the category name. */
    data class CategoryPressed(val value: Int, val other: String?, val second: String?) : ChatTrackingEvent()

    /**
     * number is the category id, third the conversation id, fourth the category name, other the
     * conversation status and second the closure reason.
     */
    data class ConversationClosed(
        val number: Int,
        val second: String?,
        val third: String,
        val fourth: String?,
        val other: String
    ) : ChatTrackingEvent()

    /**
     * Four fixed entries in declaration order, so ordinal runs from 0 for WAITING to 3 for OTHER.
     * No event kind in this class holds one of these values.
     */
    enum class ChatTrackingEventDetails {
        WAITING,
        NOT_RELEVANT_ANYMORE,
        ANONYMOUS,
        OTHER,
    }
}

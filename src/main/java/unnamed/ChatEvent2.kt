/*
 * Defines the closed set of events a chat screen can raise, as one sealed hierarchy that a handler
 * can match exhaustively with a when expression. Events without data are singleton data objects,
 * so each is compared by identity and prints by its own name. Events with data are data classes
 * whose fields carry the payload, such as ids, urls, file names, timestamps, errors or callbacks.
 * Their equals and hashCode are built from those fields, so equality is only as strict as each
 * field type's own equals.
 */
package unnamed

import android.net.Uri
import android.webkit.ValueCallback
import java.io.File
import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.Medicine

/**
 * Being sealed, every direct subclass has to sit in this package and module, which is what lets a
 * when over ChatEvent2 skip an else branch.
 */
sealed class ChatEvent2 {
    data object CallButtonClicked : ChatEvent2()
    data object UploadClick : ChatEvent2()
    data object Typing : ChatEvent2()
    data object ClearAllNotificationForConversation : ChatEvent2()
    data object UserClickedTopNavigateBack : ChatEvent2()
    data object UserPressedYesOnConversationCancelDialog : ChatEvent2()
    data object UserPressedNoConversationCancelDialog : ChatEvent2()
    data object UserPressedAllowOnCallPermissionDialog : ChatEvent2()
    data object UserPressedDenyOnCallPermissionDialog : ChatEvent2()
    data object CancelConversationClicked : ChatEvent2()
    data object DismissCameraGalleryDialog : ChatEvent2()
    data object OpenCamera : ChatEvent2()
    data object OpenGallery : ChatEvent2()
    data object LocalImageUploadClick : ChatEvent2()
    data object ShowCallPermissionsDialog : ChatEvent2()
    data object SaveFilePermissionGranted : ChatEvent2()
    data object CancelConversationFromWebView : ChatEvent2()
    data object OpenGalleryFromWebView : ChatEvent2()
    data object SelectImages : ChatEvent2()
    data object NavigateBack : ChatEvent2()
    data object CancelConversationAgreeClicked : ChatEvent2()
    data object DismissBottomSheetDialogClicked : ChatEvent2()
    data object UserPressedOkOnFailedDialog : ChatEvent2()

    data class LinkClick(val url: String) : ChatEvent2()

    data class BookingSelection(val filter: String = "") : ChatEvent2()
    data class PrescriptionSearch(val widgetId: Int) : ChatEvent2()
    data class CopyClick(val text: String) : ChatEvent2()
    data class SaveFilePermissionCalled(
        val urlValue: String,
        val fileName: String,
    ) : ChatEvent2()

    data class SendMessage(val message: String) : ChatEvent2()
    data class SkipUploadClick(val parentId: Int) : ChatEvent2()
    data class BookingEditClick(
        val bookingId: String,
        val conversationId: String,
    ) : ChatEvent2()

    /**
     * Wraps one tracking detail value, so the reason chosen travels with the click as a single
     * object.
     */
    data class CancelConversationReasonClicked(val event: ChatTrackingEvent.ChatTrackingEventDetails) :
        ChatEvent2()

    data class ImageClicked(val url: String) : ChatEvent2()

    data class AttachmentClick(
        val key: String,
        val fileName: String,
    ) : ChatEvent2()

    data class FeedbackPositiveClick(val ratingId: Int) : ChatEvent2()
    data class FeedbackNegativeClick(val ratingId: Int) : ChatEvent2()
    data class FeedbackComment(
        val ratingId: Int,
        val comment:String,
    ) : ChatEvent2()

    data object QueueTypeInfoClick : ChatEvent2()
    data class AddProfileClick(val categoryId: Int) : ChatEvent2()
    data class OpenImageUploadFailedDialog(val message: ChatMessage.ImageMessage) : ChatEvent2()

    /**
     * The error is stored as given, and Throwable does not override equals, so two failure events
     * are equal only when they hold the same exception instance.
     */
    data class OpenMultipleMediaFailed(val error: Throwable) : ChatEvent2()
    data class OpenCameraFailed(val error: Throwable) : ChatEvent2()
    data class OpenGalleryFailed(val error: Throwable) : ChatEvent2()
    data class MessageClicked(val message: ChatMessage) : ChatEvent2()

    data class DownloadPDF(
        val urlValue: String,
        val fileName: String,
    ) : ChatEvent2()

    data class PictureTaken(val pictureTaken: Boolean) : ChatEvent2()

    /**
     * Equality here follows java.io.File, which compares pathnames, so two events for the same
     * path compare equal even if the file has since been removed.
     */
    data class LocalImageRemoved(val image: File) : ChatEvent2()

    data class OpenBotImageUploadFailedDialog(val message: ChatMessage.ImageMessage) : ChatEvent2()

    data class DeleteFailedImageUploadClick(val localId: String) : ChatEvent2()

    data class DeleteFailedBotImageUploadClick(val localId: String) : ChatEvent2()

    data class ImagesSelected(val images: List<Uri>) : ChatEvent2()
    data class RedirectToCategoryFromWebView(val categoryId: Int) : ChatEvent2()

    /**
     * Carries the WebView chooser callback so the chosen Uris can be handed back later, and it is
     * null when no callback was supplied.
     */
    data class ShowFileChooserDisplayed(
        val filePathCallback: ValueCallback<Array<Uri>>?
    ) : ChatEvent2()

    data class ImagesSelectedForWebView(val images: List<Uri>) : ChatEvent2()

    data class ButtonWebViewClicked(
        val uri: String,
        val event: String,
    ) : ChatEvent2()

    data class UndoImageClicked(val parentId: Int) : ChatEvent2()

    data class ChatBotProfileReplyClick(
        val parentId: Int,
        val profileId: String,
        val profileName: String,
    ) : ChatEvent2()

    /**
     * The optional lambda defaults to null and takes part in equals and hashCode by reference, so
     * two clicks with the same ids, text and time but different lambda instances are not equal.
     */
    data class ChatBotChoiceReplyClick(
        val parentId: Int,
        val choiceId: String,
        val text: String,
        val created: ZonedDateTime,
        val customCallback: (() -> Unit)? = null,
    ) : ChatEvent2()

    data class ChatBotMultipleChoiceReplyClick(
        val parentId: Int,
        val choiceIds: List<String>,
        val created: ZonedDateTime,
    ) : ChatEvent2()

    data class ChatBotPrescriptionReplyClick(
        val parentId: Int,
        val medicine: Medicine
    ) : ChatEvent2()

    data class ChatBotUndoClick(val parentId: Int) : ChatEvent2()
    data class SendBotMessage(val message: String) : ChatEvent2()
    data class AddressWidgetClick(val action: AddressClickEvent) : ChatEvent2()
    data object FetchPostponedTimes : ChatEvent2()
    /**
     * The time is nullable, so this event can also be sent with no postponement time set.
     */
    data class SendPostponedTimes(val postponedUntil: ZonedDateTime?) : ChatEvent2()
    data object PostponedTimesClosed : ChatEvent2()
    /**
     * It has the same fields as DownloadPDF, and the separate type lets a handler route this
     * download differently.
     */
    data class DownloadPDFWithMediaStore(
        val urlValue: String,
        val fileName: String,
    ) : ChatEvent2()

    /**
     * With no argument given, the tracked screen falls back to the chat section instance.
     */
    data class TrackScreenEvent(val screenEvent: HomeSection = HomeSection.ChatSection.INSTANCE) :
        ChatEvent2()

    data class TrackEvent(val event: ChatTrackingEvent) : ChatEvent2()
}

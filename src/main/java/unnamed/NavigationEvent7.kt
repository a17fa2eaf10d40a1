/*
 * Lists the one-shot navigation and UI events the chat screen reacts to, as a sealed hierarchy so
 * a when over them can be exhaustive. Objects carry no data. Data classes carry the ids, URIs,
 * intents and texts the receiver needs to act without asking the view model again.
 */
package unnamed

import android.content.Intent
import android.net.Uri

sealed class NavigationEvent7 {
    data object NavigateBack : NavigationEvent7()
    // The conversation was cancelled with the patient's reason
    data object Done : NavigationEvent7()
    // The chat screen shows its state afresh; the view model sends it first
    data object Refresh : NavigationEvent7()
    /**
     * The uri is where the camera should write the captured picture.
     */
    data class OpenCamera(val uri: Uri) : NavigationEvent7()

    data class NavigateToAddressSheet(val conversationId: String, val parentId: Int) : NavigationEvent7()

    data class NavigateToQueueTypeDescription(val queueName: String) : NavigationEvent7()

    data class OpenGallery(val input: String = "image/*") : NavigationEvent7()

    /**
     * Same default filter as OpenGallery, kept as a separate event so the web view's file request
     * can be answered apart from the chat's own picker.
     */
    data class OpenGalleryFromWebView(val input: String = "image/*") : NavigationEvent7()

    data class NavigateToBooking(
        val conversationId: String,
        val filter: String,
        val parentId: Int,
    ) : NavigationEvent7()

    data class NavigateToEditBooking(
        val bookingId: String,
        val conversationId: String,
    ) : NavigationEvent7()

    data class NavigateToPrescriptionSearch(val id: Int) : NavigationEvent7()

    /**
     * Carries both the copied text and the message to show the user about it.
     */
    data class TextCopied(
        val message: UiText,
        val text: String,
    ) : NavigationEvent7()

    data class ShowSnackBar(val message: UiText) : NavigationEvent7()

    data object RequestCallPermissions : NavigationEvent7()

    data object OpenCallPermissions : NavigationEvent7()

    data object OpenMultipleMedia : NavigationEvent7()

    /**
     * The call intent arrives already built, so the receiver only has to start it.
     */
    data class NavigateToCall(
        val callData: CallData2,
        val callActivityIntent: Intent,
    ) : NavigationEvent7()

    data class NavigateToImageGallery(
        val images: List<Viewable>,
        val imageKey: String,
    ) : NavigationEvent7()

    data class OpenExternalPdfViewer(
        val urlValue: String,
        val fileName: String,
    ) : NavigationEvent7()
}

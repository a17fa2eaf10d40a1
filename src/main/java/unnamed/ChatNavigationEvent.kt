package unnamed

/**
 * Where the first chat screen goes next: ChatViewModel.navigate sends these and the chat fragment
 * acts on them (its container opens the viewer, dialogs and screens).
 */
sealed class ChatNavigationEvent {
    /** The full-screen viewer over the chat's images, opened on imageKey. */
    data class NavigateToImageGallery(val imageKey: String, val images: List<FullscreenableImage>) : ChatNavigationEvent()

    /** Starts the conversation again from the widget at index (the container sends its draft). */
    data class NavigateToConversation(val conversationId: String, val index: Int) : ChatNavigationEvent()

    /** The booking dialog for the widget at index, with the conversation's filter. */
    data class NavigateToFilteredConversations(val index: Int, val title: String, val filter: String) : ChatNavigationEvent()

    data object NavigateToDownloads : ChatNavigationEvent()

    /** The prescription search for one widget. */
    data class NavigateToStaffProfile(val widgetId: Int) : ChatNavigationEvent()

    /** A new profile asked for by the widget at index. */
    data class NavigateToMessageItem(val index: Int) : ChatNavigationEvent()

    /** Joins the conversation's ongoing call. */
    data class NavigateToConversationInfo(val conversationId: String) : ChatNavigationEvent()

    /** Starts a new call in the conversation. */
    data class NavigateToConversationDetail(val conversationId: String) : ChatNavigationEvent()

    data class NavigateToRedirectWebView(val url: String) : ChatNavigationEvent()

    data class NavigateToQueueTypeDescription(val queueType: String) : ChatNavigationEvent()

    /** Downloads the attachment at url under fileName and opens it (sent when file downloads are not handed to the app). */
    data class NavigateToFileDownload(val url: String, val fileName: String) : ChatNavigationEvent()

    /** Writes message into the chat as the patient's own text message. */
    data class WriteMessage(val message: String) : ChatNavigationEvent()

    /** The edit dialog of the booking a booking row shows. */
    data class NavigateToEditBooking(val booking: ChatMessage.BookingMessage) : ChatNavigationEvent()

    /** Leaves the chat with how the conversation ended. */
    data class Close(val event: ConversationEvent) : ChatNavigationEvent()
}

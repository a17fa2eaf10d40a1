package unnamed

/**
 * Events the chat reports to its host. Sealed, so a when over them must cover every case; data
 * classes compare by value, so two events with equal fields are equal. Message and category ids
 * are Int while conversation ids are String.
 */
sealed class ChatEvent {
    /**
     * Called when the user clicks on a url in the chat.
     * @param [url] clicked url
     */
    data class OnUrlClicked(val url: String, val origin: ChatLink) : ChatEvent()

    /**
     * Called when the user clicks on a file attachment in the chat.
     * @param [url] clicked url
     */
    data class OnAttachmentClicked(
        val conversationId: String,
        val url: String,
        val fileName: String,
    ) : ChatEvent()

    /**
     * Called when the notification containing the booking request message is clicked.
     */
    data class OnBookingNotificationClicked(val conversationId: String) : ChatEvent()

    /**
     * Called when the user selected a profile in the chat.
     */
    data class OnProfileSelectedInChat(val profileId: String) : ChatEvent()

    /**
     * Requests that the chat be closed, carrying the reason along.
     */
    data class OnChatCloseRequested(val reason: ConversationEvent) : ChatEvent()

    /**
     * Called to request a new profile.
     */
    data class OnNewProfileRequested(val messageId: Int, val conversationId: String) : ChatEvent()

    /**
     * Called to request a category to be opened.
     */
    data class OnOpenCategoryRequest(val categoryId: Int) : ChatEvent()

    /**
     * Called when the user clicked the positive rating button.
     */
    data class OnPositiveRatingClicked(val conversationId: String) : ChatEvent()

    /**
     * Called when the user clicked the notification of a conversation.
     */
    data class OnConversationNotificationClicked(val conversationId: String) : ChatEvent()

    /**
     * Requests an update of the address in a message.
     *
     * @param conversationId The conversation related to this message
     * @param parentId The id of the parent message
     */
    data class OnAddressUpdateRequested(val conversationId: String, val parentId: Int) : ChatEvent()

    /**
     * Called when the business hours open notification is clicked.
     */
    data object OnBusinessHoursOpenNotificationClicked : ChatEvent()
}

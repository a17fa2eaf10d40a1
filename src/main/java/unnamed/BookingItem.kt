package unnamed

/**
 * A row of the chat message list: the message it shows, and viewType, the holder kind that
 * MessageListAdapter creates for it.
 */
interface BookingItem : ConversationItem {
    val id: Int
    val viewType: Int
}

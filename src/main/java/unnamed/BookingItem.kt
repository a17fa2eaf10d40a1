@file:JvmName("BookingItemAliases")

package unnamed

import java.time.ZonedDateTime

/**
 * A row of the chat message list: the message it shows, and viewType, the holder kind that
 * MessageListAdapter creates for it. Rows that no one wrote (typing, rating) have an empty
 * createdBy.
 */
interface ChatMessageState : ConversationItem {
    val id: Int
    override val conversationId: String
    override val created: ZonedDateTime
    override val createdBy: String
        get() = ""
    val viewType: Int
}

/** The same chat list row as ChatMessageState (an interface, so the Java callers see it): its callers use both names. */
typealias BookingItem = ChatMessageState

package unnamed

/**
 * State of a conversation as the server reports it ("created", "opened", "booked", "closed",
 * "archived").
 */
enum class ConversationState {
    CREATED,
    OPENED,
    BOOKED,
    CLOSED,
    ARCHIVED
}

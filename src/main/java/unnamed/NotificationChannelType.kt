package unnamed

/**
 * The chat SDK's notification channels that CarealotImpl.getBlockedChannelsList can report as
 * blocked: "doktorse_calls" (CALL) and "doktorse_chat_messages" (CHAT).
 */
enum class NotificationChannelType {
    CALL,
    CHAT,
}

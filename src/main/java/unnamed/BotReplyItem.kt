package unnamed

/**
 * A bot reply row; label is the key of what it shows, null for none.
 */
interface BotReplyItem : BookingItem {
    val label: String?
}

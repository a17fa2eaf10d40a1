package unnamed

/**
 * The chat SDK's own notifications that a screen can cancel through CarealotImpl.cancelNotification.
 */
enum class NotificationType {
    INCOMING_CALL,
    MISSED_CALL,
}

package unnamed

/**
 * The push types the app reacts to, by the push_type value of the message data.
 */
enum class PushType(val value: String) {
    EMAIL_VERIFIED("email_verified"),
}

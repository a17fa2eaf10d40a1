/*
 * Actions a user can trigger: going back, pressing two kinds of booking card, and editing a
 * booking in a conversation.
 */
package unnamed

sealed class UserAction {
    data object UserPressedBack : UserAction()
    data class UserPressCarealotBookingCard(val conversationId: String) : UserAction()
    data class UserPressTakeCareBookingCard(val bookingId: String) : UserAction()
    data class UserPressEditBooking(val bookingId: String, val conversationId: String) : UserAction()
}

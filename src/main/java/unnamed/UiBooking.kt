/*
 * Immutable display model for one booking, with ready-made texts, flags for unread messages,
 * category image and initials, plus an optional icon and avatar URL.
 */
package unnamed

data class UiBooking(
    val bookingId: String,
    val bookingType: BookingType,
    val conversationId: String?,
    val title: UiText?,
    val description: UiText?,
    val bookingDate: String,
    val bookingTitle: UiText,
    val bookingTime: UiText,
    val showUnreadMessages: Boolean,
    val showCategoryImage: Boolean,
    val showInitials: Boolean,
    val isEditable: Boolean,
    val isEnabled: Boolean,
    val icon: BookingIcon?,
    val staffAvatarUrl: String?,
    val initials: String?,
)

package unnamed

/**
 * Arguments are positional, so their order must match the BookingItem constructor.
 */
fun CommonBooking.toBookingItem() =
    BookingListItem.BookingItem(conversationId, title, bookingTitle, description, bookingDate, bookingTime, bookingType, isEditable, isEnabled, clinicId, showUnreadMessages, showInitials, showCategoryImage, icon, staffAvatarUrl, initials, state, clinicName, sortingTime)

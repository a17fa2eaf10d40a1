/*
 * Maps a CommonBooking to a DisplayItem.BookingItem, passing its fields positionally in the
 * constructor's parameter order.
 */
package unnamed

fun CommonBooking.toBookingItem() =
    DisplayItem.BookingItem(bookingId, conversationId, title, description, bookingDate, bookingTitle, bookingTime, isEditable, isEnabled, showUnreadMessages, showInitials, showCategoryImage, bookingType, icon, staffAvatarUrl, initials, state, clinicId, sortingTime)

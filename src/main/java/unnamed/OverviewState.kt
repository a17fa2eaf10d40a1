package unnamed

/**
 * One snapshot of what the home overview shows: the logged-in account, its booked and past
 * bookings, the care categories and the conversations that have no booking.
 */
data class OverviewState(
    val ownerAccount: CarealotAccount,
    val appointments: List<CommonBooking>,
    val overviewItems: List<CarealotCategory>,
    val prescription: List<DisplayItem.ConversationItem>,
    val pastItems: List<CommonBooking>,
)

/*
 * Chat item holding a bookingId. parentId defaults to -1, and viewType is always 9.
 */
package unnamed

import java.time.ZonedDateTime

data class ViewBookingReply(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override val parentId: Int = -1,
    val bookingId: String,
) : BookingItem, ChatItem {
    override val viewType: Int
        get() = 9
}

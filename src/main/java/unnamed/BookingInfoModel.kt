package unnamed

import android.net.Uri
import java.time.ZonedDateTime

data class BookingInfoModel(
    override val created: ZonedDateTime,
    override val createdBy: String = "",
    override val conversationId: String,
    val booking: Booking,
    val categoryUri: Uri?,
    val categoryName: String?,
    val isBookingEditable: Boolean,
    val isConversationClosed: Boolean,
    val hoursToDeletionText: UiText
) : BookingItem {
    /**
     * id and viewType are fixed for every instance and are not constructor parameters, so
     * copy() never changes them.
     */
    override val id: Int = -7

    override val viewType: Int = 22
}

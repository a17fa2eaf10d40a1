/*
 * Turns each booking into an UrgentCareRequest, adding staff details and whether the linked
 * conversation allows replies. Staff profiles are fetched one at a time, with one suspend call for
 * each booking that has a staffId.
 */
package unnamed

import unnamed.BookingMappers.toAppointmentFilter

internal suspend fun mapBookings(
    conversations: List<Conversation>,
    bookings: List<Booking>,
    api: CarealotImpl,
): List<UrgentCareRequest> {
    val updateBookings = bookings.map { booking ->
        val staff = booking.staffId?.let { staffId ->
            val profile = api.staffProfileRepository.value.fetchStaffProfile(staffId).getOrNull()
            profile
        }

        // Linear search for each booking; with no match, canReply is false.
        val conversation = conversations.firstOrNull { it.id == booking.conversationId }

        UrgentCareRequest(
            bookingId = booking.id,
            avatarUrl = staff?.avatarUrl,
            name = staff?.displayName ?: "",
            roleName = staff?.title ?: "",
            conversationId = booking.conversationId,
            status = booking.status.toAppointmentFilter(),
            canReply = if(conversation == null) false else conversation.isBooked(),
            start = booking.start,
            end = booking.end,
            clinicId = booking.clinicId,
            isEditable = booking.isEditableTo,
        )
    }

    return updateBookings
}

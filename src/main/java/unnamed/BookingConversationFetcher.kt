/*
 * Runs as a four-argument suspend lambda: the first argument is read as conversations, the second
 * as urgent care requests and the third as appointments. It pairs each request with the
 * conversation whose id equals its conversationId and suspends in BookingListViewModel.sendRequest
 * with the paired ones. On resumption it appends a CommonBooking for each BOOKED appointment to
 * the returned bookings, then converts everything to BookingListItem. The label field and the
 * participants field carry the step and the appointments across the suspension.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentStatus

// Combines bookings that have a conversation with the booked appointments into booking list items.
@CoroutineDebugMetadata(c = "se.elnefen.booking.BookingListViewModel\$fetchBookingAndConversations\$1", f = "BookingListViewModel.kt", l = [93], m = "invokeSuspend")
class BookingConversationFetcher(
    @JvmField val viewModel: BookingListViewModel,
    completion: CoroutineContinuation<in BookingConversationFetcher>?
) : SuspendLambdaBase(4, completion), QuadFunction {
    @JvmField
    var appointments: List<*>? = null

    // Holds the appointments while the request is suspended.
    @JvmField
    var participants: List<*>? = null

    /**
     * Resume step: 0 runs from the start, 1 continues after sendRequest returns, and any other
     * value throws.
     */
    @JvmField
    var label = 0

    /**
     * Second invoke argument, read as UrgentCareRequest items; it is cleared before suspending
     * because nothing after the pairing reads it.
     */
    @JvmField
    var conversations: List<*>? = null

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each call builds a fresh instance, so the argument fields of one run are never shared
        // with another; p4 is the continuation.
        val f = BookingConversationFetcher(viewModel, p4 as CoroutineContinuation<in BookingConversationFetcher>?)
        f.participants = p1 as List<*>?
        f.conversations = p2 as List<*>?
        f.appointments = p3 as List<*>?
        return f.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        val appointmentList: List<*>?
        val bookings: Any?
        if (this.label == 0) {
            ResultChecks.throwOnFailure(result)
            val conversationList = participants
            val bookingList = conversations as Iterable<*>
            appointmentList = this.appointments
            val data = ArrayList<CarealotBookingWithConversation>(CollectionSizes.collectionSizeOrDefault(bookingList, 10))
            for (element in bookingList) {
                val prescription = element as UrgentCareRequest
                var match: Conversation? = null
                // Linear scan that stops at the first conversation with a matching id, so with
                // duplicate ids the earliest wins; match stays null when none matches.
                for (candidate in conversationList!!) {
                    val conversation = candidate as Conversation
                    if (prescription.conversationId == conversation.id) {
                        match = conversation
                        break
                    }
                }
                data.add(CarealotBookingWithConversation(prescription, match))
            }

            // Requests without a matching conversation are dropped here, so only paired ones reach
            // sendRequest.
            val list = ArrayList<CarealotBookingWithConversation>()
            for (item in data) {
                if (item.conversation != null) {
                    list.add(item)
                }
            }
            this.participants = appointmentList
            this.conversations = null
            // The label must be set before the call, because this instance is the continuation and
            // a later resume must enter the else branch.
            this.label = 1
            bookings = BookingListViewModel.sendRequest(viewModel, list, this)
            // When sendRequest finishes without suspending, its result is used directly and the
            // code falls through to the merge.
            if (bookings === coroutineSuspended) return coroutineSuspended
        } else {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            appointmentList = this.participants
            ResultChecks.throwOnFailure(result)
            bookings = result
        }
        val existing = bookings as Collection<*>?
        val filteredList = ArrayList<Any?>()
        for (appointment in appointmentList as Iterable<*>) {
            if ((appointment as Appointment).status == AppointmentStatus.BOOKED) {
                filteredList.add(appointment)
            }
        }

        val list1 = ArrayList<CommonBooking>(CollectionSizes.collectionSizeOrDefault(filteredList, 10))
        for (item in filteredList) {
            val element = item as Appointment
            val reason = element.reason
            val title: UiText = if (reason != null) UiText.PlainText(reason) else UiText.ResourceText(2131952800)
            val clinic = UiText.PlainText(element.clinicName)
            val date = AppointmentFormatters.formatAppointmentDate(element)
            var zonedDateTime = element.start
            val time: UiText = if (zonedDateTime != null) AppointmentFormatters.formatTime(zonedDateTime) else UiText.PlainText.EMPTY
            val status = AppointmentFormatters.appointmentTimeLabel(element)
            val icon = BookingIcon.Drawable(2131231208)
            // A missing start leaves the time text empty, but the booking still gets the current
            // time as its date-time value, because this fallback is applied only after the time
            // text is built.
            if (zonedDateTime == null) {
                zonedDateTime = ZonedDateTime.now()
            }
            list1.add(CommonBooking(element.id, null, BookingSource.CLIENT, title, clinic, date, time, status, false, true, false, false, true, icon, null, null, zonedDateTime, null, element.clinicId, null))
        }

        // Bookings returned by sendRequest come first, followed by the client appointments.
        val merged = ListMapper.toBookingList(CollectionOps.plus(existing, list1))

        val items = ArrayList<BookingListItem>(CollectionSizes.collectionSizeOrDefault(merged, 10))
        for (entry in merged) {
            val booking = entry as CommonBooking
            // The provider depends on the source's ordinal: 0 maps to CAREALOT, 1 to TAKE_CARE,
            // and any other ordinal throws, so reordering or adding BookingSource constants
            // changes this mapping.
            val provider = when (booking.source.ordinal) {
                0 -> BookingProvider.CAREALOT
                1 -> BookingProvider.TAKE_CARE
                else -> throw IllegalBranchException(0)
            }
            items.add(BookingListItem(booking.id, provider, booking.conversationId, booking.title, booking.subtitle, booking.dateText, booking.timeText, booking.statusText, booking.showBadge, booking.isUpcoming, booking.isCancelled, booking.isPast, booking.isClickable, booking.icon, booking.caregiverName, booking.caregiverImageUrl))
        }
        return items
    }
}

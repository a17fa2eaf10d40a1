/*
 * Drives a real BookingRepository over a fake BookingApi whose getBookings answer can be swapped
 * between calls and whose calls are counted. The first test checks that a failed refresh leaves
 * the list empty, a successful one fills it, and a later failure keeps the last good list. The
 * second checks that looking up an unknown id triggers a load but still fails.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import se.elnefen.carealot.internal.data.service.booking.BookingRequest
import se.elnefen.carealot.internal.data.service.booking.BookingResponse
import se.elnefen.carealot.internal.data.service.booking.BookingStatus
import se.elnefen.carealot.internal.data.service.booking.SlotsResponse
import se.elnefen.carealot.internal.data.service.booking.UpdateBookingRequest

class BookingRepositoryTest {
    /**
     * Starts as a failure, so the first refresh finds nothing; the tests reassign it to change
     * what the next getBookings call returns.
     */
    private var answer: Result2<BookingResponse> = Result2.Failure("offline")
    private var calls = 0
    private val api = object : BookingApi {
        // Counts every fetch, including any that getBooking triggers itself.
        override suspend fun getBookings() = answer.also { calls++ }
        override suspend fun getAvailableSlots(from: String?, staffId: String?, filter: String): Result2<SlotsResponse> = TODO()
        override suspend fun createBookingFromSlot(bookingId: String, bookingRequest: BookingRequest): Result2<BookingEntity> = TODO()
        override suspend fun updateBookingFromSlot(bookingId: String, bookingRequest: UpdateBookingRequest): Result2<BookingEntity> = TODO()
        override suspend fun cancelBooking(bookingId: String): Result2<BookingEntity> = TODO()
    }
    private val repository = BookingRepository(api)

    /**
     * The conversation id is "c-" plus the id, so the assertions can tell the two fields apart.
     */
    private fun entity(id: String) = ZonedDateTime.now().let {
        BookingEntity(id, null, "c-$id", BookingStatus.BOOKED, it, it.plusMinutes(15), "video", null)
    }

    @Test
    fun bookingsListRefreshesAndServesFromCache() = runBlocking {
        repository.refreshBookingsList()
        assertTrue(repository.bookings.value.isEmpty())
        answer = Result2.Success(BookingResponse(listOf(entity("1"))))
        repository.refreshBookingsList()
        assertEquals(listOf("c-1"), repository.bookings.value.map { it.conversationId })
        answer = Result2.Failure("offline")
        repository.refreshBookingsList()
        assertEquals(1, repository.bookings.value.size)
        assertEquals("1", (repository.getBooking("1") as Result2.Success).value.id)
        // Three refreshes make three calls, so getBooking("1") above was answered from the cached
        // list without a fourth fetch.
        assertEquals(3, calls)
    }

    @Test
    fun missReloadsAndFailsForUnknownId() = runBlocking {
        answer = Result2.Success(BookingResponse(listOf(entity("2"))))
        // The id "9" is never served, yet the list afterwards holds "2", so the miss did fetch
        // before failing.
        assertTrue(repository.getBooking("9") is Result2.Failure)
        assertEquals(listOf("2"), repository.bookings.value.map { it.id })
    }
}

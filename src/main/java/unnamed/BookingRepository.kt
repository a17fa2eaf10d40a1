/*
 * Keeps an in-memory list of bookings in a state flow, filled from the service's getBookings call
 * and mapped to models with toModel. Reads look in the stored list first and fetch only on a miss
 * or on request. Each successful fetch replaces the whole list, while updateBooking edits it
 * locally without calling the service.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import unnamed.BookingMappers.toModel

internal class BookingRepository(
    val service: BookingApi
) {

    /**
     * The list starts empty, and observeChats treats an empty list as not yet loaded. So a fetch
     * that returns no bookings leads to another fetch on the next call.
     */
    val bookings =
        MutableStateFlow<List<Booking>>(
            value = emptyList()
        )

    suspend fun refreshBookingsList() {
        val result =
            service.getBookings()
        when (result) {
            is Result2.Success -> {
                bookings.value =
                    result
                        .value
                        .bookings
                        .map { it.toModel() }
            }
            is Result2.Failure -> {
                Logger.logError(
                    t = result.error,
                    message = "Refresh booking error",
                )
            }
        }
    }

    /**
     * The bookings list, fetched and stored when forceRefresh is set or nothing is stored yet. A
     * failed fetch is only logged by refreshBookingsList, so the answer is always a success.
     */
    fun observeChats(forceRefresh: Boolean): Flow<Result2<Unit>> = flow {
        if (forceRefresh || bookings.value.isEmpty()) {
            refreshBookingsList()
        }
        emit(Result2.Success(Unit))
    }

    suspend fun getBooking(bookingId: String): Result2<Booking> {
        val fromState =
            bookings.value.find {
                it.id == bookingId
            }
        fromState?.let {
            return Result2.Success(it)
        }
        // On a miss, all bookings are fetched rather than one, so the stored list is refreshed
        // even when the id is still not found.
        val result = service.getBookings()
        return when (result) {
            is Result2.Success -> {
                val refreshed =
                    result
                        .value
                        .bookings
                        .map { it.toModel() }
                bookings.value = refreshed
                val booking = refreshed.find { it.id == bookingId }
                if (booking != null) {
                    Result2.Success(booking)
                } else {
                    Result2.Failure("Booking error", IllegalStateException())
                }
            }

            is Result2.Failure -> result
        }
    }

    fun updateBooking(booking: Booking) {
        bookings.value =
            bookings
                .value
                .toMutableList()
                .apply {
                    // Removing by id before adding keeps ids unique, but the updated booking moves
                    // to the end: updating a in [a, b] gives [b, a'].
                    removeIf { it.id == booking.id }
                    add(booking)
                }
    }
}

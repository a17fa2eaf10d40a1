/*
 * Declares the Retrofit calls for the calendar service. They read the open slots and the existing
 * bookings, and create, update or cancel a booking named by its id. Each call is a suspend
 * function whose body arrives wrapped in Result2.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import se.elnefen.carealot.internal.data.service.booking.BookingEntity
import se.elnefen.carealot.internal.data.service.booking.BookingRequest
import se.elnefen.carealot.internal.data.service.booking.BookingResponse
import se.elnefen.carealot.internal.data.service.booking.SlotsResponse
import se.elnefen.carealot.internal.data.service.booking.UpdateBookingRequest

internal interface BookingApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null start or
     * staff_id is not sent, while filter is always sent.
     */
    @GET("/calendar/slots/availability")
    suspend fun getAvailableSlots(
        @Query("start") from: String?,
        @Query("staff_id") staffId: String?,
        @Query("filter") filter: String
    ): Result2<SlotsResponse>

    @GET("/calendar/bookings")
    suspend fun getBookings() : Result2<BookingResponse>

    @POST("/calendar/bookings/{booking_id}/from-slot")
    suspend fun createBookingFromSlot(
        @Path("booking_id") bookingId : String,
        @Body bookingRequest: BookingRequest
    ) : Result2<BookingEntity>

    /**
     * Uses the same path as createBookingFromSlot, but as a PUT with an UpdateBookingRequest body.
     */
    @PUT("/calendar/bookings/{booking_id}/from-slot")
    suspend fun updateBookingFromSlot(
        @Path("booking_id") bookingId : String,
        @Body bookingRequest: UpdateBookingRequest
    ) : Result2<BookingEntity>

    @POST("/calendar/bookings/{booking_id}/cancellation")
    suspend fun cancelBooking(
        @Path("booking_id") bookingId : String
    ) : Result2<BookingEntity>
}

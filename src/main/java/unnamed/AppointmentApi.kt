package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import se.elnefen.booking.models.Appointment

/**
 * The patient's appointments, optionally only those of one urgent-care action type (its value).
 * The code names no path for this call; this one is the replacement server's.
 */
internal interface AppointmentApi {
    @GET("v1/appointments")
    suspend fun fetchAppointments(@Query("type") type: String?): Result2<List<Appointment>>
}

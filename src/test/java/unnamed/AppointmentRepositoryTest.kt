/*
 * Tests AppointmentRepository against a fake AppointmentApi whose reply the test swaps through a
 * mutable field, while the type argument of every fetch is recorded. The first test loads with an
 * action type, then shows that getAppointment serves a loaded id from the cache with no new fetch.
 * It also shows that an id the cache lacks makes a fetch with a null type, and that this fetch
 * fails when neither the cache nor the fetch has the id. The second test shows
 * getAppointmentsFiltered matching on clinic and source, reusing the cache while it holds a match
 * and fetching again when it holds none.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import se.elnefen.booking.models.AppointmentStatus

class AppointmentRepositoryTest {
    /**
     * Starts as a failure, so any fetch a test has not prepared fails.
     */
    private var answer: Result2<List<Appointment>> = Result2.Failure("offline")
    private val types = mutableListOf<String?>()
    private val repository = AppointmentRepository(object : AppointmentApi {
        // Returns whatever answer holds at call time and appends the type, so types gives the
        // count and order of fetches.
        override suspend fun fetchAppointments(type: String?) = answer.also { types += type }
    })

    /**
     * Appointments differ only in id, clinic and source, the fields the lookups below depend on.
     */
    private fun appointment(id: String, clinicId: String, source: AppointmentSource) =
        Appointment(id, null, null, AppointmentStatus.Booked, null, null, "Street 1", clinicId, "Clinic", source)

    @Test
    fun appointmentIsServedFromCacheAfterALoadAndUnknownOnesFail() = runBlocking {
        answer = Result2.Success(listOf(appointment("1", "c1", AppointmentSource.TAKECARE)))
        repository.loadAppointments(UrgentCareActionType.URGENT_CARE_NIGHT)
        answer = Result2.Failure("offline")
        assertEquals("1", ((repository.getAppointment("1") as Result2.Success).value as Appointment).id)
        // The load sent its action type as "urgent_care_night". The getAppointment("1") call above
        // added no entry, so it was served from the cache.
        assertEquals(listOf<String?>("urgent_care_night"), types)
        assertTrue(repository.getAppointment("2") is Result2.Failure)
        answer = Result2.Success(emptyList())
        assertTrue(repository.getAppointment("2") is Result2.Failure)
        assertEquals(listOf(null, null), types.drop(1))
    }

    @Test
    fun filteredAppointmentsRefetchWhenTheCacheHoldsNoMatch() = runBlocking {
        // Any source but TAKECARE, so the clinic-and-source filter must tell the two cached
        // appointments apart.
        val other = AppointmentSource.entries.first { it != AppointmentSource.TAKECARE }
        answer = Result2.Success(listOf(appointment("1", "c1", AppointmentSource.TAKECARE), appointment("2", "c1", other)))
        val first = repository.getAppointmentsFiltered("c1", other, UrgentCareActionType.URGENT_CARE) as Result2.Success
        assertEquals(listOf("2"), (first.value as List<*>).map { (it as Appointment).id })
        repository.getAppointmentsFiltered("c1", other, UrgentCareActionType.URGENT_CARE)
        assertEquals(1, types.size)
        // No c2 appointment is cached, so this call fetches again. The fetched list has none
        // either, which gives an empty success rather than a failure.
        assertEquals(emptyList<Any>(), (repository.getAppointmentsFiltered("c2", other, UrgentCareActionType.URGENT_CARE) as Result2.Success).value)
        assertEquals(2, types.size)
    }
}

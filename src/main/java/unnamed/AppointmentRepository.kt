/*
 * Keeps the last fetched appointment list in a state flow and answers lookups from it, calling the
 * API only when the cached list has no match. A single-appointment lookup fetches the unfiltered
 * list, a clinic and source lookup fetches with the action type's value, and loadAppointments
 * refreshes on demand. Every successful fetch replaces the whole cache, so each method sees
 * whatever any of the others last loaded.
 */
package unnamed

import se.elnefen.booking.models.Appointment
import se.elnefen.booking.models.AppointmentSource
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import retrofit2.Response

internal class AppointmentRepository(private val api: AppointmentApi) {
  /**
   * Starts empty, so the first lookup by either method always reaches the API.
   */
  private val _appointmentsState = MutableStateFlow(emptyList<Appointment>())

  suspend fun getAppointment(id: String): Result2<*> {
    val local = _appointmentsState.value.firstOrNull { it.id == id }
    return if (local != null) {
      Result2.Success(local)
    } else {
      when (val all = api.fetchAppointments(null)) {
        is Result2.Success -> try {
          val list = all.value
          _appointmentsState.value = list
          // A missing id becomes a 404 HttpException, which the catch below turns into a Failure
          // carrying its message.
          val found = list.firstOrNull { it.id == id }
            ?: throw HttpException(Response.error<Any>(404, "Unable to find booking".toResponseBody(null)))
          Result2.Success(found)
        } catch (e: Throwable) {
          Result2.Failure(e.message ?: "", e)
        }
        // A null API result is reported as a Failure instead of being thrown.
        null -> Result2.Failure("", NullPointerException("this is null"))
        !is Result2.Failure -> throw NoWhenBranchMatchedException()
        else -> all
      }
    }
  }

  suspend fun getAppointmentsFiltered(clinicId: String, kind: AppointmentSource, actionType: UrgentCareActionType): Result2<*> {
    val local = _appointmentsState.value.filter { it.clinicId == clinicId && it.source == kind }
    // An empty match counts as a cache miss, so a clinic with no appointments of that source is
    // refetched on every call.
    return if (local.isNotEmpty()) {
      Result2.Success(local)
    } else {
      when (val all = api.fetchAppointments(actionType.value)) {
        is Result2.Success -> try {
          val list = all.value
          _appointmentsState.value = list
          Result2.Success(list.filter { it.clinicId == clinicId && it.source == kind })
        } catch (e: Throwable) {
          Result2.Failure(e.message ?: "", e)
        }
        null -> Result2.Failure("", NullPointerException("this is null"))
        !is Result2.Failure -> throw NoWhenBranchMatchedException()
        else -> all
      }
    }
  }

  suspend fun loadAppointments(actionType: UrgentCareActionType?): Result2<List<Appointment>> {
    val result = api.fetchAppointments(actionType?.value)
    if (result is Result2.Success) {
      _appointmentsState.value = result.value
    }
    return result
  }
}

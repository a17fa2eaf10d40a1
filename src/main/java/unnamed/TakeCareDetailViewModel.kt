package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.json.Json
import androidx.lifecycle.ViewModel

/**
 * The appointment detail's view model as the app graph builds it: the appointment repository, the
 * clinic repository, the app's Json, the error mapper and the screen's saved state.
 */
internal class TakeCareDetailViewModel(
    private val appointmentRepository: AppointmentRepository,
    private val clinicRepository: ClinicNetworkRepository,
    private val json: Json,
    private val errorMapper: ErrorMapper2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()

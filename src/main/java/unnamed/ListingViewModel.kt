package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class ListingViewModel(
  private val useCase: UseCase
) : CloseableViewModel() {

  data class State(
    val isLoading: Boolean = true,
    val error: ListingError? = null
  )

  sealed class Command {
    data class SignPatientsToClinic(val patientId: List<String>, val clinicId: String) : Command()
  }

  sealed class Event {
    data class ListingStarted(val enlistType: SigningMethod) : Event()
  }

  sealed interface ListingError {
    data object ParsingClinicFailed : ListingError
    data object InitiateListingFailed : ListingError
  }

  private val mutableState = MutableStateFlow(State())
  val state = mutableState.asReadOnly()

  private val eventChannel = EventChannel<Event>()
  val eventFlow = eventChannel.flow

  /**
   * Resets to loading with no error before collecting. Success only sends an event and leaves
   * isLoading true; failure clears loading and stores the error.
   */
  suspend fun signPatientsToClinic(clinicId: String, patientIds: List<String>) {
    mutableState.update {
      it.copy(isLoading = true, error = null)
    }
    useCase(clinicId)
      .collect { result ->
        when (result) {
          is Result3.Success<SignPatientsToClinicCommand> -> {
            eventChannel.send(Event.ListingStarted(result.data.enlistType))
          }
          is Result3.Failure<ListingError> -> {
            mutableState.update { it.copy(isLoading = false, error = result.data) }
          }
        }
      }
  }
}

package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class ListingViewModel(
  private val useCase: UseCase
) : ViewModel() {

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
  val state = mutableState.asStateFlow()

  private val eventChannel = EventChannel<Event>()
  val eventFlow = eventChannel.flow

  /**
   * Resets to loading with no error, reads the clinic and starts the listing of the patients there;
   * a form or listening clinic goes on to its own flow without an initiate call. Success only sends
   * an event and leaves isLoading true; failure clears loading and stores the error:
   * ParsingClinicFailed when the clinic or its sign mode cannot be read, InitiateListingFailed when
   * the listing cannot be started.
   */
  suspend fun signPatientsToClinic(clinicId: String, patientIds: List<String>) {
    mutableState.update {
      it.copy(isLoading = true, error = null)
    }
    val clinic = useCase.getClinic(clinicId).first().getOrNull()
    val signMode = clinic?.signMode
    if (signMode == null) {
      mutableState.update { it.copy(isLoading = false, error = ListingError.ParsingClinicFailed) }
      return
    }
    when (ListingSignMethod.getListingMethod(clinic.signType, signMode).getOrNull()) {
      ListingSignMethod.BankIDToClinic -> return eventChannel.send(Event.ListingStarted(SigningMethod.FormListing(clinic.clinicId, patientIds)))
      ListingSignMethod.PassiveListening -> return eventChannel.send(Event.ListingStarted(SigningMethod.ListeningState))
      else -> Unit
    }
    useCase.submitListing(patientIds, clinic, signMode)
      .collect { result ->
        result.fold(
          onSuccess = { eventChannel.send(Event.ListingStarted(it)) },
          onFailure = { mutableState.update { it.copy(isLoading = false, error = ListingError.InitiateListingFailed) } },
        )
      }
  }
}

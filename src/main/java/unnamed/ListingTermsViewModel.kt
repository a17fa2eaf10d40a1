/*
 * Drives a clinic-terms screen. handleAction routes each Action to a state update, a one-shot
 * event, or background work on networkDispatcher. UpdateData keeps one collecting job over the
 * clinic's terms and copies the name or error into State. UserAcceptedTerms calls the accept use
 * case, then emits TermsAccepted and marks the terms accepted.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ListingTermsViewModel(
  private val listingTermsUseCase: ClinicHolder,
  private val networkDispatcher: CoroutineDispatcher,
) : ViewModel() {

  private val stateFlow = MutableStateFlow(ListingTermsViewModel.State())
  val state = stateFlow.asStateFlow()

  private val eventChannel = EventChannel<ListingTermsViewModel.Event>()
  val events = eventChannel.flow

  /**
   * Holds the current observeClinicTerms collection so that a later UpdateData can cancel it
   * before starting a new one.
   */
  private var job: Job? = null

  fun handleAction(action: Action) {
    // Each action runs in a new coroutine, so the caller returns at once even when a channel send
    // suspends.
    viewModelScope.launch {
      when (action) {

        is Action.UserAcceptedTerms -> {
          // This launch goes straight into viewModelScope, so the request keeps running after the
          // outer coroutine ends.
          viewModelScope.launch(networkDispatcher) {
            listingTermsUseCase.acceptClinicTerms(action.clinicId)

            // Runs only after acceptClinicTerms returns; if that call throws, neither the event
            // nor the state change happens.
            eventChannel.send(ListingTermsViewModel.Event.TermsAccepted(action.clinicId))
            stateFlow.update { it.copy(isLoading = false, termsAccepted = true) }
          }
        }

        is Action.UpdateData -> {
          job?.cancel()
          job = viewModelScope.launch(networkDispatcher) {
            listingTermsUseCase
              .observeClinicTerms(ClinicHolder.Args(action.clinicId))
              .collect { result ->
                when (result) {
                  is Result3.Failure -> stateFlow.update { it.copy(error = result.error) }
                  is Result3.Success -> stateFlow.update { it.copy(isLoading = false, clinicName = result.data.name) }
                }
              }
          }
        }

        is Action.ClinicDetailClicked -> {
          eventChannel.send(ListingTermsViewModel.Event.NavigateToClinic(action.clinicId))
        }

        is Action.TermsAccepted -> stateFlow.update { it.copy(termsAccepted = true) }

        is Action.TermsDeclined -> stateFlow.update { it.copy(termsAccepted = false) }

        else -> {}
      }
    }
  }

  data class State(val isLoading: Boolean = true, val clinicName: String = "", val termsAccepted: Boolean = false, val error: Throwable? = null)

  sealed class Event {
    data class TermsAccepted(val clinicId: String) : Event()
    data class NavigateToClinic(val clinicId: String) : Event()
  }

  sealed class Action {
    data object TermsAccepted : Action()
    data object TermsDeclined : Action()
    data class UpdateData(val clinicId: String) : Action()
    data class ClinicDetailClicked(val clinicId: String) : Action()
    data class UserAcceptedTerms(val clinicId: String) : Action()
  }

}

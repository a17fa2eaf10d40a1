/*
 * Turns screen actions into view state and one-off events. A verify action runs in viewModelScope:
 * it resets the state to loading, collects results from the lookup for the session, and either
 * marks the listing verified and sends Success, or records the error. A signing-failed action only
 * ends loading and sets an error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BankIdSigningViewModel(
    private val useCase: Lookup,
) : ViewModel() {

    data class State(
        val isLoading: Boolean = false,
        val isVerified: Boolean = false,
        val error: Throwable? = null,
    )

    sealed class Event {
        class Default: Event()
        data object Success: Event()
    }

    sealed class Action {
        data class VerifyListing(val bankIdSession: String): Action()
        data object BankIdSigningFailed: Action()
    }

    private val state = MutableStateFlow(State())
    val viewState: StateFlow<State> = state.asStateFlow()
    private val events = EventChannel<Event>()
    val viewEvents = events.flow

    fun handleAction(action: Action) {
        when (action) {
            is Action.BankIdSigningFailed -> {
                // isVerified keeps its old value; only loading and error change.
                state.update { it.copy(isLoading = false, error = IllegalStateException("Bank id signing failed")) }
            }

            is Action.VerifyListing -> {
                // Each VerifyListing launches its own coroutine, and nothing here cancels an
                // earlier one.
                viewModelScope.launch {
                    // Starts from a fresh state: loading, not verified, no error.
                    state.update { State(isLoading = true) }
                    // collectLatest cancels handling of a result that is still suspended in
                    // events.send when the lookup emits again.
                    useCase(action.bankIdSession).collectLatest { result ->
                        result.onSuccess {
                            state.update { state -> state.copy(isLoading = false, isVerified = true) }
                            // The screen goes on when the listing is verified.
                            events.send(Event.Success)
                        }

                        result.onFailure {
                            // isVerified is left as it was, so a success followed by a failure
                            // leaves both isVerified and error set.
                            state.update { state -> state.copy(isLoading = false, error = it) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns taps on the customer support screen into one-shot navigation events that observers collect
 * through eventsFlow. handleAction launches a coroutine in viewModelScope and sends the matching
 * NavigationEvent into eventChannel. The email tap is also reported to commonAnalytics, and its
 * event carries the address read from clientConfiguration.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CustomerSupportViewModel(
    private val commonAnalytics: EventDispatcher,
    private val clientConfiguration: ClientConfiguration,
) : ViewModel() {

    /**
     * Kept private so that only handleAction can emit events, while the UI can only read them
     * through eventsFlow.
     */
    private val eventChannel = EventChannel<NavigationEvent>()
    val eventsFlow = eventChannel.flow

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                Action.OnEmailClicked -> {
                    // Tracked first, in the same coroutine, before the navigation event is sent.
                    commonAnalytics.track(Event.SupportEmailClicked)
                    eventChannel.send(
                        NavigationEvent.NavigateToEmailScreen(
                            clientConfiguration.getSupportEmail(),
                        ),
                    )
                }

                Action.OnBackClicked -> eventChannel.send(NavigationEvent.NavigateBack)
                is Action.OnLinkClicked -> eventChannel.send(NavigationEvent.NavigateToUrl(action.url))
            }
        }
    }

    sealed class Action {
        data object OnEmailClicked : Action() {
            override fun toString() = "OnEmailClicked"
        }

        data object OnBackClicked : Action() {
            override fun toString() = "OnBackClicked"
        }

        data class OnLinkClicked(val url: String) : Action()
    }

    sealed class NavigationEvent {
        data object NavigateBack : NavigationEvent() {
            override fun toString() = "NavigateBack"
        }

        data class NavigateToUrl(val url: String) : NavigationEvent()
        data class NavigateToEmailScreen(val emailAddress: String) : NavigationEvent()
    }
}

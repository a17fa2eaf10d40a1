/*
 * Turns screen actions into one-off navigation events. The screen calls handleAction and collects
 * eventFlow. Back becomes a back event, and both read-more and open-program open a fixed web
 * address.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IkbtProgramViewModel(
) : ViewModel() {

    private val _eventChannel = EventChannel<ProgramEvent>()
    val eventFlow = _eventChannel.flow

    fun handleAction(action: ProgramAction) {
        // Each action is sent from its own viewModelScope coroutine, so the call returns at once
        // and sending stops once the view model is cleared.
        viewModelScope.launch {
            when (action) {
                is ProgramAction.NavigateBack -> _eventChannel.send(ProgramEvent.NavigateBack)
                is ProgramAction.ReadMore -> _eventChannel.send(ProgramEvent.NavigateToWeb("https://health.example/fakta-rad/IKBT/"))
                is ProgramAction.OpenProgram -> _eventChannel.send(ProgramEvent.NavigateToWeb("https://ikbt.health.example/"))
            }
        }
    }

    sealed class ProgramAction {
        data object NavigateBack: ProgramAction()
        data object ReadMore: ProgramAction()
        data object OpenProgram: ProgramAction()
    }

    sealed class ProgramEvent {
        data object NavigateBack: ProgramEvent()
        data class NavigateToWeb(val url: String): ProgramEvent()
    }


}

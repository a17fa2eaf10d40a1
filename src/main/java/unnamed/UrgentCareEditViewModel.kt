package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The urgent care booking edit's view model as the app graph builds it: the chat SDK, the clinic
 * repository, the error mapper and the screen's saved state.
 */
class UrgentCareEditViewModel(
    private val carealot: CarealotApi,
    private val clinicRepository: ClinicNetworkRepository,
    private val errorMapper: ErrorMapper2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * What the screen asks of the navigator: close it, show the clinic on a map, or open the
     * booking's conversation.
     */
    sealed class Event {
        data object Close : Event()

        data class ShowOnMap(val address: String, val latitude: Double, val longitude: Double) : Event()

        data class OpenConversation(val bookingId: String, val conversationId: String) : Event()
    }
}

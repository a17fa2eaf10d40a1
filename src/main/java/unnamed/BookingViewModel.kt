package unnamed

/**
 * The chat booking screen's view model. Written from its callers: only the members and nested
 * types they use are here.
 */
class BookingViewModel : CloseableViewModel() {

    /** The booking the screen shows or edits; set once it is loaded. */
    lateinit var booking: Booking

    /** Navigation events, sent from the view model's scope (see navigateEvent). */
    val navigationChannel = EventChannel<NavigationEvent>()

    /** Whether the screen books a new time or moves an existing booking. */
    enum class BookingMode {
        CREATE,
        EDIT,
    }

    sealed class Event

    sealed class NavigationEvent

    sealed class AuthAction {
        data class Labeled(val text: UiText) : AuthAction()
    }

    sealed class UiState {
        class Slot(@JvmField val slot: UiSlot) : UiState()
    }
}

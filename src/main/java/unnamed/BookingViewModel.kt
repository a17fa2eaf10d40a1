package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import se.elnefen.carealot.internal.data.service.booking.SlotsEntity
import org.koin.core.component.inject

/**
 * The chat booking sheet's view model (BookingComposeKt): the free times of the conversation's
 * booking filter in a table of days, and booking, moving or cancelling a time. Its arguments are
 * the sheet's ("booking_mode", "conversationId", "filter" and "parent_id" to book, "booking" to move
 * or cancel).
 */
class BookingViewModel internal constructor(
    private val bookingApi: BookingApi,
    internal val repository: BookingRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    /** The SDK's analytics, where the booking steps track their outcome. */
    val analytics: Analytics by inject()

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

    /** What the sheet's host does: close the sheet, or open a link of a dialog. */
    sealed class NavigationEvent {
        data object Close : NavigationEvent()
        data class OpenLink(val url: String) : NavigationEvent()
    }

    sealed class AuthAction {
        data class Labeled(val text: UiText) : AuthAction()
    }

    sealed class UiState {
        class Slot(@JvmField val slot: UiSlot) : UiState()
    }

    /** The rows of the slot table: the days with their times, and the day that finds more. */
    data class Table(val rows: List<SlotItem>)

    /** The sheet's dialog about a time: none, cancel, book, move, or a text with a link. */
    sealed class DialogState {
        data object None : DialogState()
        data class Plain(val slot: UiSlot) : DialogState()
        data class Confirmation(val slot: UiSlot) : DialogState()
        data class Edit(val slot: UiSlot, val previousSlot: UiSlot) : DialogState()
        data class Link(val buttonText: UiText, val linkText: UiText) : DialogState()
    }

    /**
     * What the sheet shows: loading, no free times (Error), a failed load or booking with its
     * message, or the table of times. Only the table carries a dialog; the cancel button shows
     * while a booking is moved.
     */
    sealed class State {
        open val dialogState: DialogState get() = DialogState.None
        open val isDialogVisible: Boolean get() = false
        open val isActionVisible: Boolean get() = false

        data object Loading : State()
        data object Error : State()
        data class Failure(val message: UiText) : State()
        data class Edit(
            val table: Table,
            val enabled: Boolean,
            override val dialogState: DialogState = DialogState.None,
            override val isDialogVisible: Boolean = false,
            override val isActionVisible: Boolean = false,
        ) : State()
    }

    sealed class Action {
        data class SelectSlot(val slot: UiSlot) : Action()
        data class ConfirmSlot(val slot: UiSlot) : Action()
        data class EditSlot(val slot: UiSlot) : Action()
        data class OpenLink(val url: String) : Action()
        data object CancelBooking : Action()
        data object CloseDialog : Action()
        data object NavigateBack : Action()
        data object Retry : Action()
        data object CancelPolicy : Action()
        data object OpenPolicy : Action()
    }

    private val mode: BookingMode = savedStateHandle.get<BookingMode>("booking_mode") ?: BookingMode.CREATE

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        load(null)
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.SelectSlot -> selectSlot(action.slot)
            is Action.ConfirmSlot -> runStep { CreateBookingCoroutine(this, action.slot.start)() }
            is Action.EditSlot -> runStep { UpdateBookingCoroutine(this, action.slot.start).run() }
            Action.CancelBooking -> runStep { BookingCancelCoroutine(this).run() }
            Action.CancelPolicy -> showDialog(DialogState.Plain(bookingSlot()))
            Action.CloseDialog -> updateTable { it.copy(dialogState = DialogState.None, isDialogVisible = false) }
            is Action.OpenLink -> navigateEvent(NavigationEvent.OpenLink(action.url))
            Action.NavigateBack -> navigateEvent(NavigationEvent.Close)
            Action.Retry -> load(null)
            // No terms text or address for the policy stands in the code: nothing is shown.
            Action.OpenPolicy -> Unit
        }
    }

    /** The free times from the given day (from today when null), grouped by day. */
    private fun load(from: LocalDate?) {
        viewModelScope.launch {
            mutableState.value = State.Loading
            if (mode == BookingMode.EDIT && !this@BookingViewModel::booking.isInitialized) {
                when (val result = repository.getBooking(savedStateHandle.get<String>("booking").orEmpty())) {
                    is Result2.Success -> booking = result.value
                    is Result2.Failure -> {
                        mutableState.value = State.Failure(UiText.ResourceText(R.string.common_error_generic_message))
                        return@launch
                    }
                }
            }
            val staffId = if (mode == BookingMode.EDIT) booking.staffId else null
            when (val result = bookingApi.getAvailableSlots(from?.toString(), staffId, filter())) {
                is Result2.Success -> {
                    val days = mutableListOf<SlotItem.DaySlots>()
                    result.value.addSlotsToDays(days)
                    val rows: List<SlotItem> = days + listOfNotNull(createDayHeader(result.value.nextStart))
                    mutableState.value = if (rows.isEmpty()) {
                        State.Error
                    } else {
                        State.Edit(Table(rows), enabled = true, isActionVisible = mode == BookingMode.EDIT)
                    }
                }
                is Result2.Failure -> mutableState.value = State.Failure(UiText.ResourceText(R.string.common_error_generic_message))
            }
        }
    }

    /**
     * The day that finds more dates loads the times from that day; any other time asks to book it,
     * or to move the booking there.
     */
    private fun selectSlot(slot: UiSlot) {
        val table = (mutableState.value as? State.Edit)?.table ?: return
        val moreDates = table.rows.filterIsInstance<SlotItem.MoreSlot>().firstOrNull { it.slot == slot }
        if (moreDates != null) {
            load(slot.start.toLocalDate())
        } else if (mode == BookingMode.EDIT) {
            showDialog(DialogState.Edit(slot, bookingSlot()))
        } else {
            showDialog(DialogState.Confirmation(slot))
        }
    }

    /** Books, moves or cancels through the step; the table is disabled while it runs. */
    private fun runStep(step: suspend () -> Unit) {
        viewModelScope.launch {
            updateTable { it.copy(enabled = false, isDialogVisible = false, dialogState = DialogState.None) }
            step()
        }
    }

    /** The changed booking goes to the repository and the sheet closes. */
    suspend fun applyUpdatedBooking(booking: Booking) {
        repository.updateBooking(booking)
        navigationChannel.send(NavigationEvent.Close)
    }

    /** The new booking is loaded into the repository's list and the sheet closes. */
    suspend fun onBookingCreated(bookingId: String) {
        repository.getBooking(bookingId)
        navigationChannel.send(NavigationEvent.Close)
    }

    fun handleError(error: Throwable) {
        mutableState.value = State.Failure(UiText.ResourceText(R.string.common_error_generic_message))
    }

    private fun showDialog(dialogState: DialogState) =
        updateTable { it.copy(dialogState = dialogState, isDialogVisible = true) }

    private fun updateTable(change: (State.Edit) -> State.Edit) =
        mutableState.update { if (it is State.Edit) change(it) else it }

    private fun bookingSlot(): UiSlot = SlotsEntity(booking.start, booking.end).toSlotItem()

    internal fun filter(): String = FilterProvider(savedStateHandle, this)()

    internal fun conversationId(): String = savedStateHandle.get<String>("conversationId").orEmpty()

    internal fun parentId(): String = savedStateHandle.get<Int>("parent_id")?.toString().orEmpty()
}

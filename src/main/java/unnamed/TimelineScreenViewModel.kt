package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The timeline screen's view model as the app graph builds it: the model mappers, the client
 * config, the chat SDK, the user's profile, the app context and the saved state. The unread
 * timeline holder stands under the name TimelineViewModel. JournalScreen draws its state: the
 * user's closed conversations and journal notes, newest first, a note's entry opening the note.
 */
class TimelineScreenViewModel(
    private val modelMappers: ModelMappers,
    private val clientCommonConfig: ClientCommonConfig,
    private val carealot: CarealotClient,
    private val profileSource: UserProfileManager,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class UiState(
        val title: String,
        val showTopBar: Boolean,
        val events: List<Event>,
    )

    /** One timeline entry; an entry with no journal note (isDummy) can't be opened. */
    data class Event(
        val yearMonth: YearMonth,
        val typeLabel: String,
        val timestamp: ZonedDateTime,
        val iconType: BookingIcon?,
        val isDummy: Boolean,
        val journal: JournalNote?,
    )

    private val state = MutableStateFlow(UiState(YearMonth.now().toString(), true, emptyList()))
    val uiState: StateFlow<UiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            carealot.conversations().collect { conversations ->
                val events = conversations.orEmpty()
                    .filter { it.journalNote != null || it.closedTime != null }
                    .map { it.toEvent() }
                    .sortedByDescending { it.timestamp }
                state.update { old ->
                    old.copy(title = events.firstOrNull()?.yearMonth?.toString() ?: old.title, events = events)
                }
            }
        }
    }

    // A conversation's note as the note screen reads it; without a note, the conversation's close
    private fun CarealotConversation.toEvent(): Event {
        val note = journalNote?.let {
            JournalNote(it.id, id, it.created, it.createdBy, it.sections, "journal_note", patientId, categoryName.orEmpty(), null)
        }
        val time = note?.createdDate ?: closedTime ?: created
        return Event(YearMonth.from(time), categoryName.orEmpty(), time, null, note == null, note)
    }
}

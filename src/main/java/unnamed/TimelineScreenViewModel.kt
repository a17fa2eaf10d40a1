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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The timeline screen's view model as the app graph builds it: the model mappers, the client
 * config, the chat SDK, the user's profile, the app context and the saved state. The unread
 * timeline holder stands under the name TimelineViewModel. JournalScreen draws its state: the
 * user's closed and finished conversations and journal notes, newest first, each under its
 * category's name and image, a note's entry opening the note.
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
            // The history's finished conversations come after the live ones; one in both shows once.
            combine(carealot.conversations(), carealot.conversationHistory(), carealot.categories()) { conversations, history, categories ->
                val live = conversations.orEmpty().filter { it.journalNote != null || it.closedTime != null }
                live.map { it.toEvent(it.categoryId, it.categoryName, it.patientId, it.closedTime, categories.orEmpty()) } +
                    history.filter { old -> live.none { it.id == old.id } }
                        .map { it.toEvent(it.categoryId, null, it.profileId.orEmpty(), null, categories.orEmpty()) }
            }.collect { entries ->
                val events = entries.sortedByDescending { it.timestamp }
                state.update { old ->
                    old.copy(title = events.firstOrNull()?.yearMonth?.toString() ?: old.title, events = events)
                }
            }
        }
    }

    // A conversation's note as the note screen reads it; without a note, the conversation's close
    // (or its start, for a finished one). The label is the given name, else the category's.
    private fun ConversationItem3.toEvent(
        categoryId: Int,
        label: String?,
        patientId: String,
        closedTime: ZonedDateTime?,
        categories: List<CarealotCategory>,
    ): Event {
        val category = categories.firstOrNull { it.id == categoryId }
        val typeLabel = label ?: category?.name.orEmpty()
        val note = journalNote?.let {
            JournalNote(it.id, id, it.created, it.createdBy, it.sections, "journal_note", patientId, typeLabel, category?.imageUri)
        }
        val time = note?.createdDate ?: closedTime ?: created
        return Event(YearMonth.from(time), typeLabel, time, category?.imageUri?.let { BookingIcon.Uri(it) }, note == null, note)
    }
}

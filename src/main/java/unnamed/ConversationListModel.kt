package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

/**
 * Runs the medicine search screen. Blank queries show recent suggestions, and queries of three or
 * more characters start a search.
 */
class ConversationListModel(
    private val errorMessageFactory: ErrorMapper,
    private val recentMedicineStorage: RecentMedicinesStore,
    private val chatBotRepository: ChatBotRepository,
    savedStateHandle: SavedStateHandle,
) : CloseableViewModel() {

    data class UiState(
        val noResultsLabelVisible: Boolean = false,
        val recentLabelVisible: Boolean = false,
        val listData: List<ConversationItem2> = emptyList(),
        val searchInput: String = "",
    )

    sealed class UiEvent {
        data class SearchEvent(val text: String) : UiEvent()
        data class SelectedEvent(val item: ConversationItem2) : UiEvent()
    }

    sealed class NavigationEvent {
        data class CloseNavigationSearch(val result: PrescriptionResult) : NavigationEvent()
    }

    /**
     * widgetId must be in the saved state, or construction throws.
     */
    private val widgetId: Int = savedStateHandle["widgetId"]!!
    private val uiState = mutableStateOf(
        UiState(
            listData = ChatHelpers.toSuggestionItems(recentMedicineStorage.recentMedicines()),
            recentLabelVisible = recentMedicineStorage.recentMedicines().isNotEmpty(),
        ),
    )
    /**
     * Unlimited capacity means send never suspends. With receiveAsFlow, each item goes to only one
     * collector.
     */
    val selections = Channel<ConversationItem2>(Channel.UNLIMITED)
    val selectionFlow = selections.receiveAsFlow()
    val navigationEvents = Channel<NavigationEvent>(Channel.UNLIMITED)
    val navigationFlow = navigationEvents.receiveAsFlow()

    private var lastSelectTime = 0L
    private var searchJob: Job? = null
    fun setUiState(state: UiState) {
        uiState.value = state
    }

    fun getUiState(): UiState = uiState.value

    fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.SearchEvent -> {
                // The previous search is cancelled, so only the search for the latest query keeps
                // running.
                searchJob?.cancel()
                // Short queries never search. Blank input brings back the recent list, and input
                // like "ab" shows an empty list.
                if (event.text.length < 3) {
                    if (event.text.isBlank()) {
                        setUiState(
                            getUiState().copy(
                                recentLabelVisible = true,
                                noResultsLabelVisible = false,
                                searchInput = event.text,
                                listData = ChatHelpers.toSuggestionItems(
                                    recentMedicineStorage.recentMedicines(),
                                ),
                            ),
                        )
                    } else {
                        setUiState(
                            getUiState().copy(
                                recentLabelVisible = false,
                                searchInput = event.text,
                                listData = emptyList(),
                            ),
                        )
                    }
                } else {
                    searchJob = viewModelScope.launch { runSearch(event.text) }
                }
            }
            is UiEvent.SelectedEvent -> when (val data = event.item) {
                is ViewSuggestedPrescription -> {

                    // Applying the medicines and handling the click run as separate coroutines, so
                    // neither waits for the other.
                    viewModelScope.launch {
                        applyMedicines(data.suggestion.products)
                    }

                    // remember the suggestion, keeping only the five most recent entries
                    val suggestion: MedicineSuggestion = data.suggestion
                    // A suggestion whose id is already stored is skipped, so stored ids stay
                    // unique.
                    if (recentMedicineStorage.recentMedicines().firstOrNull { it.id == suggestion.id } == null) {
                        val editor = recentMedicineStorage.prefs.edit()
                        // The new suggestion is appended and the last five are kept. With five
                        // stored, adding a sixth drops the first.
                        val recent = (recentMedicineStorage.recentMedicines() + suggestion).takeLast(5)
                        editor.putString(
                            "recent_medicines",
                            recentMedicineStorage.json.encodeToString(ListSerializer(MedicineSuggestion.serializer()), recent),
                        )
                        // apply writes the change in the background and does not block the caller.
                        editor.apply()
                    }

                    viewModelScope.launch {
                        handleSuggestionClicked(data)
                    }
                }
                is SuggestionItem -> {
                    viewModelScope.launch {
                        applyMedicines(data.suggestion.products)
                    }
                    viewModelScope.launch {
                        handleDetailsClicked(data)
                    }
                }
                is DetailedPrescription -> {
                    if (System.currentTimeMillis() >= lastSelectTime + 1000L) {
                        lastSelectTime = System.currentTimeMillis()
                    }
                    viewModelScope.launch { handleDetailedPrescriptionClicked(data) }
                }
            }
        }
    }
}

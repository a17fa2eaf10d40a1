/*
 * Drives a medicine search screen. Text of three or more characters filters the chat bot's
 * suggestions, and shorter text shows either the recent picks or nothing. Picking a suggestion
 * lists its products, and picking a product sends that medicine back to the widget that opened the
 * search. UI state is one Compose state value, read and replaced whole through getUiState and
 * setUiState. Navigation and error dialogs go out once each through unlimited channels exposed as
 * flows.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale
import se.elnefen.carealot.internal.data.service.chat.Medicine
import kotlinx.serialization.builtins.ListSerializer
import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

internal class ConversationListModel(
    private val errorMessageFactory: ErrorMapper,
    private val recentMedicineStorage: RecentMedicinesStore,
    private val chatBotRepository: ChatBotRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Every change copies this and replaces the whole value, so a field not named in a copy keeps
     * its old value.
     */
    data class UiState(
        val noResultsLabelVisible: Boolean = false,
        val recentLabelVisible: Boolean = false,
        val listData: List<IdentifiedItem> = emptyList(),
        val searchInput: String = "",
    )

    /**
     * Screen input: either a change of search text or a tap on a list row.
     */
    sealed class UiEvent {
        data class SearchEvent(val text: String) : UiEvent()
        data class SelectedEvent(val item: IdentifiedItem) : UiEvent()
    }

    sealed class NavigationEvent {
        data class CloseNavigationSearch(val result: PrescriptionResult) : NavigationEvent()
    }

    /**
     * Requires a "widgetId" entry in the saved state; without it, the !! throws while the model is
     * being built.
     */
    private val widgetId: Int = savedStateHandle["widgetId"]!!
    /**
     * Starts on the recent suggestions, with the recent label shown only when there are any.
     */
    private val uiState = mutableStateOf(
        UiState(
            listData = recentMedicineStorage.getRecent().map(::SuggestionItem),
            recentLabelVisible = recentMedicineStorage.getRecent().isNotEmpty(),
        ),
    )
    val selections = Channel<IdentifiedItem>(Channel.UNLIMITED)
    val selectionFlow = selections.receiveAsFlow()
    /**
     * Unlimited buffers mean send never suspends, and receiveAsFlow hands each event to only one
     * collector.
     */
    val navigationEvents = Channel<NavigationEvent>(Channel.UNLIMITED)
    val navigationFlow = navigationEvents.receiveAsFlow()
    // Error dialogs for the screen, each shown once
    private val dialogEvents = Channel<CommonDialogData>(Channel.UNLIMITED)
    val dialogs = dialogEvents.receiveAsFlow()

    /**
     * Time of the last accepted product pick in milliseconds, used for a one-second debounce.
     */
    private var lastSelectTime = 0L
    /**
     * Kept so that newer text can cancel a search that is still running.
     */
    private var searchJob: Job? = null
    fun setUiState(state: UiState) {
        uiState.value = state
    }

    fun getUiState(): UiState = uiState.value

    fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.SearchEvent -> {
                // A previous search is cancelled first, even when the new text is too short to
                // start another.
                searchJob?.cancel()
                // For example, "" or "  " brings back the recent list, "ab" clears the list, and
                // "abc" or three spaces start a search.
                if (event.text.length < 3) {
                    if (event.text.isBlank()) {
                        setUiState(
                            getUiState().copy(
                                recentLabelVisible = recentMedicineStorage.getRecent().isNotEmpty(),
                                noResultsLabelVisible = false,
                                searchInput = event.text,
                                listData = recentMedicineStorage.getRecent().map(::SuggestionItem),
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
                    // The search field's text is only updated once the search succeeds.
                    searchJob = viewModelScope.launch { runSearch(event.text) }
                }
            }
            is UiEvent.SelectedEvent -> when (val data = event.item) {
                is ViewSuggestedPrescription -> {

                    viewModelScope.launch {
                        applyMedicines(data.suggestion.products)
                    }

                    // remember the suggestion, keeping only the five most recent entries
                    val suggestion: MedicineSuggestion = data.suggestion
                    // Matching by name means a stored suggestion is neither added again nor moved.
                    // If five are stored, adding a sixth makes takeLast(5) drop the oldest.
                    if (recentMedicineStorage.getRecent().firstOrNull { it.name == suggestion.name } == null) {
                        val editor = recentMedicineStorage.prefs.edit()
                        val recent = (recentMedicineStorage.getRecent() + suggestion).takeLast(5)
                        editor.putString(
                            "recent_medicines",
                            recentMedicineStorage.json.encodeToString(ListSerializer(MedicineSuggestion.serializer()), recent),
                        )
                        // apply() updates memory at once and writes to disk in the background.
                        editor.apply()
                    }

                    viewModelScope.launch {
                        // After its products are listed, the suggestion's name is put into the
                        // search field.
                        handleSuggestionClicked(data)
                    }
                }
                is SuggestionItem -> {
                    // Recent items list their products like suggestions do, but they are not saved
                    // to the recent list again.
                    viewModelScope.launch {
                        applyMedicines(data.suggestion.products)
                    }
                    viewModelScope.launch {
                        handleDetailsClicked(data)
                    }
                }
                is DetailedPrescription -> {
                    // A pick less than 1000 ms after the last accepted one is ignored. For
                    // example, with picks at 5000 and 5600 only the first is sent, while a pick at
                    // 6000 is accepted.
                    if (System.currentTimeMillis() >= lastSelectTime + 1000L) {
                        lastSelectTime = System.currentTimeMillis()
                        viewModelScope.launch { handleDetailedPrescriptionClicked(data) }
                    }
                }
            }
        }
    }
    // The suggestions are fetched for the device's language; those whose name holds the query are
    // shown.
    private suspend fun runSearch(query: String) {
        // On failure, one error dialog is sent and the list and search text stay as they were.
        when (val result = chatBotRepository.getMedicineSuggestions(Locale.getDefault().language)) {
            is Result2.Success -> {
                val found = result.value.filter { it.name.contains(query, ignoreCase = true) }
                // An empty match still replaces the list, and this is the only place where the
                // no-results label turns on.
                setUiState(
                    getUiState().copy(
                        recentLabelVisible = false,
                        noResultsLabelVisible = found.isEmpty(),
                        searchInput = query,
                        listData = found.map(::ViewSuggestedPrescription),
                    ),
                )
            }
            is Result2.Failure -> dialogEvents.send(errorMessageFactory.map(result.error))
        }
    }

    // A picked suggestion lists its products, to pick one of them.
    private fun applyMedicines(products: List<Medicine>) {
        // The search text is kept while products replace the list and both labels are hidden.
        setUiState(
            getUiState().copy(
                recentLabelVisible = false,
                noResultsLabelVisible = false,
                listData = products.map {
                    // The product fields are copied onto the row so that the pick can rebuild a
                    // Medicine later.
                    DetailedPrescription(R.drawable.ic_medical_info_24, it.name, it.id, it.strength, it.form, it.atcCode, it.tags)
                },
            ),
        )
    }

    // The picked suggestion's name stands in the search field above its products.
    private fun handleSuggestionClicked(item: ViewSuggestedPrescription) {
        setUiState(getUiState().copy(noResultsLabelVisible = false, searchInput = item.suggestion.name))
    }

    /**
     * Does the same as for suggestions, but for a tapped recent item.
     */
    private fun handleDetailsClicked(item: SuggestionItem) {
        setUiState(getUiState().copy(noResultsLabelVisible = false, searchInput = item.suggestion.name))
    }

    // The picked product goes back to the prescription widget that opened the search.
    private suspend fun handleDetailedPrescriptionClicked(item: DetailedPrescription) {
        // The row's text becomes the medicine name.
        val medicine = Medicine(item.itemId, item.text, item.strength, item.form, item.atcCode, item.tags)
        navigationEvents.send(NavigationEvent.CloseNavigationSearch(PrescriptionResult(widgetId, medicine)))
    }
}

/*
 * Runs a screen that lists the enabled subcategories of one parent category, shows a header for
 * that parent and offers an optional type-ahead search over its subcategories. At construction,
 * three coroutines read the shared category flow independently: one keeps the list current, one
 * fills the header once, and one prepares the search inputs once. All user input enters through
 * handleAction. Picking a category goes through openOverviewItem, which requests a conversation
 * and then either emits a chat navigation event or shows a dialog. Screen state is published as
 * one UiState flow, and navigation is sent as separate events.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

class SubcategoryViewModel(
    private val commonAnalytics: CommonAnalytics,
    private val carealot: CarealotApi,
    savedStateHandle: SavedStateHandle,
    private val createConversationUseCase: CreateConversationUseCase,
    private val subcategoriesRepository: CareCategoryState,
    private val typeAheadUseCase: SearchResultBuilder,
    private val typeAheadStateHandler: TypeAheadStateHandler,
    private val searchKeyResolver: Router
) : ViewModel() {

    /**
     * Used only for the analytics event sent when a category is picked while the search field is
     * empty. It is read from the previous state's text before each new input, so it lags one
     * keystroke: typing "a", "ab" and then clearing leaves "ab" here.
     */
    private var lastSearchText: String = ""
    private var job: Job? = null // running type-ahead search, cancelled on each new input
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    private val _navigationEvents = EventChannel<NavigationEvent>()
    val navigationEvents = _navigationEvents.flow

    /**
     * A navigation argument named parentId is required; the !! throws while the ViewModel is being
     * built if it is missing.
     */
    private val parentId = savedStateHandle.get<Int>("parentId")!!
    /**
     * Filled by loadTypeAhead; until that finishes, searches run with an empty list and a null
     * parent.
     */
    private var categories: List<SearchCategory> = emptyList()
    private var parentCategory: CarealotCategory? = null
    /**
     * Holds the trimmed, non-blank parts of a comma-separated flag value, so " a, ,b" becomes
     * ["a", "b"].
     */
    private val keywords: List<String> = FeatureFlags.getString(FeatureKeys.searchHeaderOrder)
        .split(",").map { it.trim() }.filter { it.isNotBlank() }

    /**
     * Each change is made by copying this snapshot inside _uiState.update.
     */
    data class UiState(
        val overviewSections: List<OverviewItem> = emptyList(),
        val header: SubcategoryHeaderData? = null,
        val isLoading: Boolean = false,
        val dialogStates: SubcategoryUiDialogStates = SubcategoryUiDialogStates(),
        val searchState: SearchState = SearchState(),
    )

    /**
     * Of these events, this class only ever sends NavigateBack and NavigateToChat.
     */
    sealed interface NavigationEvent {
        data object NavigateBack : NavigationEvent
        data class NavigateToChat(val id: String, val isNew: Boolean) : NavigationEvent
        data class NavigateToWebView(val url: String? = null) : NavigationEvent
        data class NavigateToListingWall(val selectedCategory: ListingCategory?) : NavigationEvent
    }

    /**
     * These three loaders have no order between them, and fetchCategories keeps collecting for as
     * long as the flow emits.
     */
    init {
        viewModelScope.launch { fetchCategories() }
        viewModelScope.launch { loadHeaderData() }
        viewModelScope.launch { loadTypeAhead() }
    }

    sealed class Action {
        data class OverviewItemClicked(val item: OverviewItem) : Action()
        data object UserPressedNavigateBack : Action()
        data object SetNextOpeningTimeReminder : Action()
        data object HideBusinessHoursDialog : Action()
        data object HideErrorDialog : Action()
        data class CategoryClicked(val category: ListingCategory) : Action()
        data class RedirectedToCategory(val categoryId: Int) : Action()
        data class SearchTextChanged(val text: String) : Action()
    }

    /**
     * Each action gets its own coroutine, so actions can overlap; two quick clicks can each call
     * openOverviewItem.
     */
    fun handleAction(action: Action) {
         viewModelScope.launch {
            when (action) {
                is Action.OverviewItemClicked -> {
                    // The item's detail, when present, is tracked before the conversation is
                    // opened.
                    action.item.detail?.let { commonAnalytics.track(it) }
                    when (val it = action.item) {
                        is DisplayItem.CategoryItem -> openOverviewItem(it.category)
                    }
                }

                is Action.RedirectedToCategory -> {
                    // This takes one snapshot of the categories; if no category has the given id,
                    // the action does nothing.
                    val categories = carealot.categories().firstOrNull()
                    categories?.firstOrNull { it.id == action.categoryId }?.let {
                        // This passes false, whereas fetchCategories passes whether the category
                        // has children.
                        val item = ActionMapper.map(it, false)
                        openOverviewItem(item)
                    }

                }

                is Action.CategoryClicked -> {
                    val categoryId = action.category.categoryId
                    val searchState = _uiState.value.searchState
                    // Analytics are sent only while search is open, but the category is opened in
                    // every case.
                    if (searchState.isOpen) {
                        val query = searchState.text
                        if (query.isNotEmpty()) {
                            val results = searchState.results
                            //scenario where others is the only result
                            if (results.size == 1) {
                                commonAnalytics.track(CategoryOthersClicked(query))
                            } else {
                                // The keyword is an empty string when the clicked category is not
                                // among the Category results.
                                val selectedCategoryKeyword = results.filterIsInstance<ListingCategoryItem.Category>()
                                    .firstOrNull { it.category.categoryId == categoryId }?.keyWord.orEmpty()
                                commonAnalytics.track(TypeAheadQueryWasFound(categoryId, query, selectedCategoryKeyword))
                            }
                        } else { // user didn't type anything
                            commonAnalytics.track(CategorySelectedManuallyEvent(categoryId, lastSearchText))
                        }
                    }
                    openOverviewItem(action.category)
                }

                is Action.SetNextOpeningTimeReminder -> {
                    // The reminder is set only if the calendar view emits a value, but the dialog
                    // is hidden either way.
                    carealot.getCalendarView().firstOrNull()?.also {
                        it.setReminder()
                    }
                    updateDialogStates {
                        it.copy(closedHoursDialogState = VisibilityState.Hidden)
                    }
                }

                Action.UserPressedNavigateBack -> _navigationEvents.send(NavigationEvent.NavigateBack)

                is Action.HideBusinessHoursDialog -> updateDialogStates {
                    it.copy(closedHoursDialogState = VisibilityState.Hidden)
                }

                is Action.HideErrorDialog -> updateDialogStates {
                    it.copy(errorDialogState = VisibilityState.Hidden)
                }

                is Action.SearchTextChanged -> {
                    // Cancelling here stops a slower, older search from overwriting the results of
                    // this newer one.
                    job?.cancel()
                    val currentQuery = _uiState.value.searchState.text

                    // keep the longest query typed so far
                    if (currentQuery.length > lastSearchText.length) {
                        lastSearchText = currentQuery
                    }
                    // Empty text closes the search at once, without launching a job.
                    if (action.text.isEmpty()) {
                        _uiState.update {
                            it.copy(searchState = it.searchState.copy(
                                isOpen = false,
                                text = "",
                                results = persistentListOf()
                            ))
                        }
                    } else {
                        // The search runs as a separate coroutine, so the job cancelled on the
                        // next input is this one, not the action's coroutine.
                        job = viewModelScope.launch {
                            val query = action.text
                            val results = typeAheadUseCase.build(
                                query,
                                categories,
                                keywords,
                                parentCategory
                            )
                            // A single result is the same case that CategoryClicked treats as
                            // "others" being the only result, so it is reported as not found.
                            if (results.size == 1) {
                                commonAnalytics.track(QueryWasNotFound(query))
                            }
                            _uiState.update {
                                it.copy(searchState = it.searchState.copy(
                                    isOpen = true,
                                    text = query,
                                    results = results
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No caller in this class passes telemetry, so the conversation is always created with null
     * metadata.
     */
    private suspend fun openOverviewItem(overviewItem: ListingCategory, telemetry: JsonObject? = null) {
        // The loading flag stays on for the whole request and is cleared at the end whatever the
        // outcome. Because fetchCategories shares this flag, either one can clear the other's.
        _uiState.update { it.copy(isLoading = true) }
        val result = createConversationUseCase.execute(
            agentId = overviewItem.categoryId,
            metadata = telemetry
        )

        when (result) {
            is CreateConversationUseCase.Outcome.Success -> {
                // On success the search is reset before navigating, so the screen does not show
                // old results when the user returns.
                commonAnalytics.track(Event.BaseEventVariant())
                _uiState.update {
                    it.copy(searchState = it.searchState.copy(
                        isOpen = false,
                        text = "",
                        results = persistentListOf()
                    ))
                }
                _navigationEvents.send(
                    NavigationEvent.NavigateToChat(
                        id = result.conversationId,
                        isNew = result.isNew
                    )
                )
            }

            is CreateConversationUseCase.Outcome.ErrorClosedHours -> updateDialogStates {
                it.copy(closedHoursDialogState = result.businessHours.toDialogItem())
            }

            is CreateConversationUseCase.Outcome.ErrorGeneric -> updateDialogStates {
                it.copy(errorDialogState = result.toDialogItem())
            }
        }

        _uiState.update { it.copy(isLoading = false) }
    }

    // The parent's enabled subcategories as overview items, again on each new category list
    private suspend fun fetchCategories() {
        _uiState.update { it.copy(isLoading = true) }
        // Null emissions are skipped. A category is marked as having children when any category in
        // the same list names it as its parent; for example, if a child's id is 5 and another
        // category has parentCategoryId 5, it is mapped with true.
        carealot.categories().filterNotNull().collect { all ->
            val items = all
                .filter { it.parentCategoryId == parentId && !it.disabled }
                .map { category ->
                    DisplayItem.CategoryItem(ActionMapper.map(category, all.any { it.parentCategoryId == category.id }), 1)
                }
            // Every new emission replaces the whole list.
            _uiState.update { it.copy(overviewSections = items, isLoading = false) }
        }
    }

    // The parent category's name and image, from the first category list
    private suspend fun loadHeaderData() {
        // first() takes the first emission even if it is null; the safe calls then leave the
        // header null if there is no data or the parent is not found.
        carealot.categories().first()
            ?.firstOrNull { it.id == parentId }
            ?.let { category ->
                _uiState.update { it.copy(header = SubcategoryHeaderData(category.name, category.imageUri)) }
            }
    }

    // The search runs over the parent's subcategories and offers the parent itself below its
    // results; whether it shows is the type-ahead setting's answer
    private suspend fun loadTypeAhead() {
        // Unlike fetchCategories, this does not wait for a non-null list, so a null first emission
        // leaves the search with no subcategories for the screen's lifetime.
        val all = carealot.categories().first().orEmpty()
        // Only the parent's direct children are handed to searchKeyResolver to become searchable
        // categories.
        categories = searchKeyResolver.categories(all.filter { it.parentCategoryId == parentId })
        parentCategory = all.firstOrNull { it.id == parentId }
        val enabled = typeAheadStateHandler.isTypeAheadEnabled()
        // Only isTypeAheadActive changes here; any text or results already in the search state are
        // kept.
        _uiState.update { it.copy(searchState = it.searchState.copy(isTypeAheadActive = enabled)) }
    }

    /**
     * The closed-hours dialog shows the reminder's opening-times text. Its positive button maps to
     * SetNextOpeningTimeReminder and its negative button to HideBusinessHoursDialog.
     */
    private fun BusinessHoursReminder.toDialogItem(): VisibilityState = VisibilityState.Visible(
        CommonDialogData(
            title = UiText.ResourceText(R.string.dialog_closed_hours_title),
            description = UiText.PlainText(openTimesDescription),
            icon = R.drawable.ic_time_24px,
            positiveButtonText = UiText.ResourceText(R.string.dialog_closed_hours_set_reminder_btn),
            negativeButtonText = UiText.ResourceText(R.string.action_cancel),
        )
    )

    /**
     * The generic error dialog's content comes entirely from the outcome's error.
     */
    private fun CreateConversationUseCase.Outcome.ErrorGeneric.toDialogItem(): VisibilityState =
        VisibilityState.Visible(error.toDialogData())

    /**
     * All dialog visibility changes go through this helper; each one replaces only the
     * dialogStates part of UiState.
     */
    private fun updateDialogStates(transform: (SubcategoryUiDialogStates) -> SubcategoryUiDialogStates) {
        _uiState.update {
            it.copy(
                dialogStates = transform(_uiState.value.dialogStates)
            )
        }
    }
}

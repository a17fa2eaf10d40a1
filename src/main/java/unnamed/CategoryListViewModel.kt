/*
 * Drives a category list screen: it keeps a list of overview items built from the observed
 * categories and account, runs a type-ahead search over the categories, and turns a category click
 * into a conversation. User input enters through handleAction, which changes the single UiState
 * flow or sends a one-off Navigation event. The search cache fields are written by the init
 * collector and read by each search, so search results depend on the latest category emission.
 * Clicking a category without children sends analytics about the current search and then asks the
 * use case for a conversation, whose outcome shows a dialog or navigates to chat.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryListViewModel(
    private val doktorItemsProviders: DoktorItemsProvider,
    private val carealot: CarealotApi,
    private val createConversationUseCase: CreateConversationUseCase,
    private val typeAheadUseCase: SearchResultBuilder,
    private val searchKeyResolver: Router,
    private val typeAheadStateHandler: TypeAheadStateHandler,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * One-off navigation events are sent here rather than stored in UiState, so a navigation is
     * not repeated when the state is collected again.
     */
    private val navigationEvents = EventChannel<CategoryListViewModel.Navigation>()

    val navigationFlow: EventFlow<CategoryListViewModel.Navigation> = navigationEvents.flow

    data class UiState(
        val isLoading: Boolean = false,
        val items: List<OverviewItem> = emptyList(),
        val closedHoursDialogState: VisibilityState = VisibilityState.Hidden,
        val errorDialogState: VisibilityState = VisibilityState.Hidden,
        val searchState: SearchState = SearchState()
    )

    private val uiState = MutableStateFlow(UiState())
    val state = uiState.asStateFlow()

    private var categories = emptyList<SearchCategory>()
    /**
     * Read once at construction: the flag value is split on commas, trimmed and stripped of blank
     * entries, so " a, ,b" becomes ["a", "b"], and an empty flag gives an empty list.
     */
    private val configuredIds =
        FeatureFlags.getString(FeatureKeys.searchHeaderOrder).split(",").map { it.trim() }
            .filter { it.isNotBlank() }
    /**
     * Set by the init collector and passed to each search as the fallback category; null until
     * categories and account have both emitted.
     */
    private var selectedCategory: CarealotCategory? = null

    // Longest search text typed so far, reported when a category is clicked with an empty query
    private var longestSearchText: String = ""

    /**
     * Holds the in-flight type-ahead build so the next text change can cancel it.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            // combine emits only after both non-null flows have produced a value, then again on
            // every later emission from either; collect keeps this running for the life of
            // viewModelScope.
            carealot.categories().filterNotNull()
                .combine(carealot.observeAccount().filterNotNull()) { categoryList, account ->
                    categories = searchKeyResolver.categories(categoryList)
                    selectedCategory = searchKeyResolver.selectedCategory(categoryList)
                    val items = doktorItemsProviders.provideOverviewItems(account, categoryList)
                    uiState.update { current ->
                        val searchState = current.searchState
                        current.copy(
                            items = items,
                            searchState = searchState.copy(isTypeAheadActive = typeAheadStateHandler.isTypeAheadEnabled())
                        )
                    }
                }.collect()
        }
    }

    /**
     * A category with children only navigates down; any other category records analytics about the
     * search, but only while search is open, and then starts a conversation.
     */
    private suspend fun handleCategoryClick(category: ListingCategory) {
        if (category.hasChildren) {
            navigationEvents.send(Navigation.NavigateToSubCategories(category.id))
        } else {
            val searchState = uiState.value.searchState
            if (searchState.isOpen) {
                val text = searchState.text
                if (text.isNotEmpty()) {
                    if (searchState.results.size != 1) {
                        analytics.track(
                            TypeAheadQueryWasFound(
                                categoryId = category.id,
                                query = text,
                                suggestion = searchState.results.filterIsInstance<ListingCategoryItem.Category>()
                                    .find { it.category.id == category.id }?.keyWord ?: ""
                            )
                        )
                    } else {
                        analytics.track(CategoryOthersClicked(text))
                    }
                } else {
                    // With an open search but no text, the longest text typed earlier is reported
                    // instead.
                    analytics.track(
                        CategorySelectedManuallyEvent(
                            categoryId = category.id,
                            triedSearch = longestSearchText
                        )
                    )
                }
            }

            createConversationForCategory(category)
        }
    }

    private suspend fun createConversationForCategory(category: ListingCategory) {
        if (category.hasChildren) {
            navigationEvents.send(Navigation.NavigateToSubCategories(category.id))
            return
        }

        // Suspends until the use case returns one of three outcomes, which the when below handles.
        val result = createConversationUseCase.execute(
            agentId = category.id,
            metadata = null
        )

        when (result) {
            is CreateConversationUseCase.Outcome.Success -> {
                // On success, search is closed and cleared before navigating, so coming back to
                // this screen shows the full list rather than the old query.
                uiState.update {
                    it.copy(
                        searchState = it.searchState.copy(
                            isOpen = false,
                            text = "",
                            results = persistentListOf()
                        )
                    )
                }
                navigationEvents.send(
                    Navigation.NavigateToChat(
                        conversationId = result.conversationId,
                        isNew = result.isNew
                    )
                )
            }

            is CreateConversationUseCase.Outcome.ErrorClosedHours -> {
                val businessHours = result.businessHours
                // Shows the closed-hours dialog with the open times from the result;
                // SetNextOpeningTimeReminder or HideBusinessHoursDialog hides it again.
                uiState.update {
                    it.copy(
                        closedHoursDialogState = VisibilityState.Visible(
                            CommonDialogData(
                                title = UiText.ResourceText(R.string.str_dialog_businesshours_title),
                                description = UiText.PlainText(businessHours.openTimesDescription),
                                icon = R.drawable.ic_card_story_team,
                                positiveButtonText = UiText.ResourceText(R.string.str_dialog_businesshours_positive),
                                negativeButtonText = UiText.ResourceText(R.string.str_dialog_businesshours_negative)
                            )
                        )
                    )
                }
            }

            is CreateConversationUseCase.Outcome.ErrorGeneric -> {
                // The error becomes dialog data here; HideErrorDialog clears it.
                uiState.update {
                    it.copy(
                        errorDialogState = VisibilityState.Visible(result.error.toDialogData())
                    )
                }
            }
        }
    }

    fun handleAction(action: Action) {
        // Each action runs in its own coroutine in viewModelScope, so a slow conversation request
        // does not hold up later actions.
        viewModelScope.launch {
            when (action) {
                is Action.OnCategoryClicked -> {
                    handleCategoryClick(action.category)
                }

                is Action.OnBackClicked -> {
                    navigationEvents.send(Navigation.NavigateBack)
                }

                is Action.HideBusinessHoursDialog -> {
                    uiState.update {
                        it.copy(closedHoursDialogState = VisibilityState.Hidden)
                    }
                }

                is Action.HideErrorDialog -> {
                    uiState.update {
                        it.copy(errorDialogState = VisibilityState.Hidden)
                    }
                }

                is Action.SetNextOpeningTimeReminder -> {
                    // first() reads a single value; when it is null no reminder is set, but the
                    // dialog is still hidden.
                    carealot.getCalendarView().first()?.let { date ->
                        date.setReminder()
                    }
                    uiState.update {
                        it.copy(closedHoursDialogState = VisibilityState.Hidden)
                    }
                }

                is Action.RedirectedToCategory -> {
                    // Looks the id up in the current category list; a null list or an unknown id
                    // does nothing.
                    carealot.categories().first()
                        ?.find { it.id == action.categoryId }
                        ?.let { category ->
                            handleCategoryClick(ActionMapper.map(category, false))
                        }
                }

                is Action.SearchTextChanged -> {
                    // Cancelling the earlier build keeps a slower, stale result from overwriting
                    // the results for newer text.
                    searchJob?.cancel()

                    // The previous text comes from the state, which a search sets only once its
                    // build finishes. Typing "a", "ab" and then clearing the field records "ab" if
                    // that build had finished, otherwise "a".
                    val previousText = uiState.value.searchState.text
                    if (previousText.length > longestSearchText.length) {
                        longestSearchText = previousText
                    }

                    // An empty query closes search and clears the results without building
                    // anything.
                    if (action.text.isEmpty()) {
                        uiState.update {
                            it.copy(
                                searchState = it.searchState.copy(
                                    isOpen = false,
                                    text = "",
                                    results = persistentListOf()
                                )
                            )
                        }
                    } else {
                        searchJob = viewModelScope.launch {
                            val items = typeAheadUseCase.build(
                                query = action.text,
                                searchCategories = categories,
                                searchHeaderOrder = configuredIds,
                                otherCategory = selectedCategory
                            )
                            // A single built item is reported as a query that was not found.
                            if (items.size == 1) {
                                analytics.track(QueryWasNotFound(action.text))
                            }
                            // The text in the state is set together with its results, so the state
                            // text always matches the results shown.
                            uiState.update {
                                it.copy(
                                    searchState = it.searchState.copy(
                                        isOpen = true,
                                        text = action.text,
                                        results = items
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every user input the screen can send to handleAction.
     */
    sealed class Action {
        data class OnCategoryClicked(val category: ListingCategory) : CategoryListViewModel.Action()
        data object OnBackClicked : CategoryListViewModel.Action()
        data object HideBusinessHoursDialog : CategoryListViewModel.Action()
        data object SetNextOpeningTimeReminder : CategoryListViewModel.Action()
        data object HideErrorDialog : CategoryListViewModel.Action()
        data class RedirectedToCategory(val categoryId: Int) : CategoryListViewModel.Action()
        data class SearchTextChanged(val text: String) : CategoryListViewModel.Action()
    }

    /**
     * One-off destinations sent through navigationFlow.
     */
    sealed interface Navigation {
        data class NavigateToChat(val conversationId: String, val isNew: Boolean) :
            CategoryListViewModel.Navigation

        data class NavigateToSubCategories(val categoryId: Int) : CategoryListViewModel.Navigation
        data object NavigateBack : Navigation
    }

}

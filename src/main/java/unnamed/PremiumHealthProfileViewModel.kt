/*
 * Drives a screen that shows the user's latest premium health assessment and can open a chat about
 * it. The screen sends every input to handleAction. Each call starts its own coroutine, which
 * either updates the single UiState flow or sends a one-off ScreenEvent through the event channel.
 * LoadAssessment has to finish before HealthAssessmentClicked can do anything, because only it
 * sets currentAssessment from the carealot categories. Dialogs live in the UiState and stay shown
 * until a matching action hides them, while navigation happens only through events.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.collections.immutable.toImmutableList

class PremiumHealthProfileViewModel(
    private val premiumHealthRepository: PremiumHealthRepository,
    private val errorMessageFactory: ErrorMapper,
    private val carealot: CarealotClient,
    private val json: Json,
    private val createConversationUseCase: CreateConversationUseCase
) : ViewModel() {

    /**
     * Set only by LoadAssessment, and it stays null when no visible category carries the premium
     * assessment flag; while it is null, HealthAssessmentClicked is ignored.
     */
    private var currentAssessment: CarealotCategory? = null

    private val events = EventChannel<ScreenEvent>()
    val eventFlow: EventFlow<ScreenEvent> = events.flow

    /**
     * Starts with isLoading true so the screen shows progress before LoadAssessment runs; only the
     * two Success branches clear it, and the Failure branch leaves it true behind its dialog.
     */
    private val uiState = MutableStateFlow(UiState(isLoading = true))
    val uiStateFlow = uiState.asStateFlow()

    data class UiState(
        val isLoading: Boolean = false,
        val errorDialogState: VisibilityState = VisibilityState.Hidden,
        val closedHoursDialogState: VisibilityState = VisibilityState.Hidden,
        val failedToInitializeDialogState: VisibilityState = VisibilityState.Hidden,
        val summary: String = "",
        val categories: List<HealthResultItem> = emptyList()
    )

    /**
     * One row per category result of the latest assessment; status takes the result's header and
     * statusColor its scoreColor string, both passed on unchanged.
     */
    data class HealthResultItem(
        val categoryName: String,
        val status: String,
        val statusColor: String,
        val subHeader: String?,
        val comments: List<UiText>,
        val links: List<UiLink>,
    )

    data class UiLink(val label: String, val url: String)

    sealed class ScreenEvent {
        data object NavigateBack : ScreenEvent()
        data class NavigateToChat(
            val conversationId: String,
            val isNew: Boolean
        ) : ScreenEvent()
        data class NavigateToWeb(val url: String) : ScreenEvent()
    }

    sealed interface Action{
        data object LoadAssessment : Action
        data object NavigateBack : Action
        data object HealthAssessmentClicked : Action
        data object HideErrorDialog : Action
        data object UserPressedOkOnFailedToInitializeError : Action
        data class OnLinkClicked(val url: String) : Action
    }

    // Opens a chat for the profile, or shows the closed-hours or error dialog
    private suspend fun openConversation(profileId: Int) {
        // The use case decides between three outcomes: success leads to navigation, and each of
        // the two errors opens a different dialog in the UiState.
        val conversation = createConversationUseCase.execute(agentId = profileId)
        when (conversation) {
            is CreateConversationUseCase.Outcome.Success -> {
                events.send(
                    ScreenEvent.NavigateToChat(
                        conversationId = conversation.conversationId,
                        isNew = conversation.isNew
                    )
                )
            }

            is CreateConversationUseCase.Outcome.ErrorClosedHours ->
                uiState.update {
                    // Closed hours use their own dialog state, separate from errorDialogState;
                    // HideErrorDialog hides both.
                    it.copy(
                        closedHoursDialogState = VisibilityState.VisibleState(
                            CommonDialogData(
                                title = UiText.ResourceText(R.string.contact_the_nurse_we_will_be_back),
                                icon = R.drawable.icon_round_warning_24,
                                description = UiText.PlainText(conversation.businessHours.openTimesDescription),
                                positiveButtonText = UiText.ResourceText(R.string.Ok),
                                negativeButtonText = UiText.ResourceText(R.string.go_back)
                            )
                        )
                    )
                }

            is CreateConversationUseCase.Outcome.ErrorGeneric -> uiState.update {
                // The generic error is converted by toDialogData and stays visible until
                // HideErrorDialog clears it.
                it.copy(
                    errorDialogState = VisibilityState.VisibleState(
                        conversation.error.toDialogData()
                        )
                )
            }
        }
    }

    fun handleAction(action: Action) {
        // A new coroutine per action means actions are not queued: two LoadAssessment calls can
        // run together, and whichever finishes last writes the state.
        viewModelScope.launch{
            when(action) {

                is Action.LoadAssessment -> {

                    // first() suspends until the categories flow emits, then uses only that value,
                    // so later category changes never update currentAssessment; the repository
                    // load below waits until this has finished.
                    val categories = carealot.categories().first()
                    currentAssessment = findActiveCategory(categories, json)

                    // On Failure, errorMessageFactory maps the error into the failed-to-initialize
                    // dialog, whose OK action leads back out of the screen.
                    when (val result = premiumHealthRepository.loadAssessment()) {
                        is Result2.Failure ->
                            uiState.update { it.copy(
                                failedToInitializeDialogState = VisibilityState.VisibleState(
                                    dialogData = errorMessageFactory.map(result.error)
                                ))
                            }

                        is Result2.Success -> {
                            // The latest result is shown; null only when results is empty.
                            val latestResult = result.value.results.maxByOrNull { it.createdAt }
                            // With results created at 5 and 9, the one at 9 is shown; when two
                            // results share the latest createdAt, maxByOrNull keeps the one that
                            // comes first in the list.
                            if (latestResult != null) {
                                uiState.update { uiState -> uiState.copy(
                                    isLoading = false,
                                    summary = latestResult.summary,
                                    categories = latestResult.categoryResults.map {
                                        // Each comment becomes plain text and each link keeps its
                                        // label and url, with order kept as in the category
                                        // result.
                                        HealthResultItem(
                                            categoryName = it.categoryName,
                                            status = it.header,
                                            statusColor = it.scoreColor,
                                            subHeader = it.subHeader,
                                            comments = it.comments.map { UiText.PlainText(it.content) },
                                            links = it.links.map { UiLink(it.label, it.url) },
                                        )
                                    }.toImmutableList()
                                )}
                            } else {
                                // With no results, loading ends and summary and categories keep
                                // their defaults, an empty string and an empty list.
                                uiState.update { it.copy(isLoading = false) }
                            }
                        }
                    }
                }

                is Action.NavigateBack -> events.send(ScreenEvent.NavigateBack)

                is Action.HealthAssessmentClicked -> {
                    // Clicks that come before LoadAssessment has set the category, or when no
                    // category qualifies, do nothing.
                    if(currentAssessment != null)
                        openConversation(profileId = currentAssessment!!.id)
                }

                is Action.HideErrorDialog -> {
                    uiState.update {
                        it.copy(
                            errorDialogState = VisibilityState.Hidden,
                            closedHoursDialogState = VisibilityState.Hidden
                        )
                    }
                }

                is Action.UserPressedOkOnFailedToInitializeError -> {
                    // The dialog is hidden before NavigateBack is sent, so the state no longer
                    // shows it if the screen stays around.
                    uiState.update {
                        it.copy(failedToInitializeDialogState = VisibilityState.Hidden)
                    }
                    events.send(ScreenEvent.NavigateBack)
                }

                is Action.OnLinkClicked -> {
                    // The url is passed on exactly as received, with no check here.
                    events.send(ScreenEvent.NavigateToWeb(action.url))
                }
            }
        }
    }
}

/**
 * The visible category flagged as the premium health assessment's; the first one when several are.
 */
private fun findActiveCategory(categories: List<CarealotCategory>?, json: Json): CarealotCategory? =
    categories.filterVisible(json).firstOrNull { it.categoryMetadata(json).conversationCategoryMetadata.premiumAssessment }

/*
 * Drives a premium health screen by turning user actions into UI state updates and one-shot
 * navigation events. Each action passed to handleAction runs in its own coroutine on
 * viewModelScope, so actions are not serialized against each other. LoadCategories reads the
 * visible categories once, pulls out the premium assessment category as a separate health status
 * entry, and builds a header plus a category list, with an exercise section added when a feature
 * flag is on. Category taps go through fetchHealthStatus, which asks the conversation use case for
 * a conversation and then either sends a chat navigation event or shows a closed-hours or error
 * dialog through uiState.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class PremiumHealthViewModel(
    private val carealot: CarealotClient,
    private val json: Json,
    private val createConversationUseCase: CreateConversationUseCase,
    private val assets: LegalTexts,
    private val commonAnalytics: CommonAnalytics,
) : ViewModel() {

    /**
     * Every input the screen can send; the two data classes carry the category id and name used
     * for analytics and conversation creation.
     */
    sealed interface Action {
        data object LoadCategories : Action
        data object NavigateBack : Action
        data object PrivacyClicked : Action
        data object TermsClicked : Action
        data object ReadMoreClicked : Action
        data object OnExerciseVideoClicked : Action
        data class OnCategoryClicked(val categoryId: Int, val categoryName: String) : Action
        data class OnHealthStatusClicked(val categoryId: Int, val categoryName: String) : Action
        data object SetNextOpeningTimeReminder : Action
        data object HideBusinessHoursDialog : Action
        data object HideErrorDialog : Action
    }

    /**
     * One-shot navigation requests that go through eventChannel rather than uiState, so each one
     * is consumed once instead of being held as state.
     */
    sealed class NavigationEffect {
        data class NavigateToTerms(val url: String) : NavigationEffect()
        data object NavigateToReadMore : NavigationEffect()
        data class NavigateToChat(val conversationId: String, val isNew: Boolean) :
            NavigationEffect()

        data object NavigateBack : NavigationEffect()
        data object NavigateExerciseCategories : NavigationEffect()
        data object NavigateToHealthProfile : NavigationEffect()
    }

    /**
     * isLoading starts true and only the LoadCategories branch sets it to false, so the screen
     * counts as loading until that action finishes.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val closedHoursDialogState: VisibilityState = VisibilityState.Hidden,
        val errorDialogState: VisibilityState = VisibilityState.Hidden,
        val healthStatus: HealthStatusItem? = null,
        val items: List<ListItem> = emptyList(),
    )

    /**
     * Rows of the category list; CategoryItem keeps the Action to dispatch back into handleAction
     * when tapped.
     */
    sealed class ListItem {
        data class HeaderItem(val title: UiText) : ListItem()
        data class CategoryItem(
            val title: UiText,
            val iconRes: ImageSource?,
            val action: Action,
        ) : ListItem()
    }

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends the action's coroutine
     * until a collector takes the event; with receiveAsFlow each event reaches only one collector.
     */
    private val eventChannel = Channel<NavigationEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Held separately from items; stays null when no category is marked as a premium assessment.
     */
    data class HealthStatusItem(
        val title: UiText,
        val action: Action,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    fun handleAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.LoadCategories -> {
                    // first() takes only the current emission, so later changes from the client
                    // are not seen until LoadCategories runs again.
                    val categories = carealot.categories().first()
                        .filterVisible(json)

                    // Health status categories are shown on their own, the rest as list items
                    val (healthStatusCategories, otherCategories) = categories.partition {
                        it.categoryMetadata(json).conversationCategoryMetadata.premiumAssessment
                    }
                    // Only the first premium assessment category is used; if two are marked, the
                    // second appears neither here nor in the list, because partition already
                    // removed it from otherCategories.
                    val healthStatusCategory = healthStatusCategories.firstOrNull()
                    val healthStatusItem = healthStatusCategory?.let { category ->
                        HealthStatusItem(
                            title = ResourceText(R.string.premium_health_status_title),
                            action = Action.OnHealthStatusClicked(
                                categoryId = category.id,
                                categoryName = category.name
                            )
                        )
                    }

                    // items is replaced rather than appended to, so repeating LoadCategories
                    // rebuilds the list instead of duplicating it; the header is added even when
                    // otherCategories is empty.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            healthStatus = healthStatusItem,
                            items = listOf(
                                ListItem.HeaderItem(
                                    title = ResourceText(R.string.premium_health_category_title)
                                )
                            ) + otherCategories.map { category ->
                                ListItem.CategoryItem(
                                    title = UiText.PlainText(category.name),
                                    iconRes = category.imageUri?.let(ImageSource::Uri),
                                    action = Action.OnCategoryClicked(
                                        categoryId = category.id,
                                        categoryName = category.name
                                    ),
                                )
                            }
                        )
                    }
                    // The exercise section is added in a second update after the list is built, so
                    // a collector can briefly see the list without it; it always ends up last.
                    if (FeatureFlags.get(FeatureToggles.exerciseVideo)) {
                        mutableUiState.update {
                            it.copy(
                                items = it.items + listOf(
                                    ListItem.HeaderItem(
                                        ResourceText(R.string.premium_health_exercise_header_title)
                                    ),
                                    ListItem.CategoryItem(
                                        title = ResourceText(R.string.premium_health_exercise_category_title),
                                        iconRes = ImageSource.Resource(R.drawable.exercises_icon_item),
                                        action = Action.OnExerciseVideoClicked,
                                    ),
                                )
                            )
                        }
                    }
                }

                is Action.NavigateBack -> {
                    eventChannel.send(NavigationEffect.NavigateBack)
                }

                is Action.PrivacyClicked -> {
                    // The value returned for the premium privacy policy is passed on unchanged as
                    // the terms URL.
                    eventChannel.send(
                        NavigationEffect.NavigateToTerms(
                            url = assets.getPrivacyPolicyPremiumText()
                        )
                    )
                }

                is Action.TermsClicked -> {
                    // The path depends on the configured language. For the code "en" it becomes
                    // "text/en/terms_premium_health".
                    val termsUrl = "text/${assets.commonConfig.language.code}/terms_premium_health"
                    eventChannel.send(
                        NavigationEffect.NavigateToTerms(
                            url = assets.commonAssets.get(termsUrl).toString()
                        )
                    )
                }

                is Action.ReadMoreClicked -> {
                    eventChannel.send(NavigationEffect.NavigateToReadMore)
                }

                is Action.OnCategoryClicked -> {
                    // Category taps and health status taps track the same event type; they differ
                    // only in what happens next.
                    commonAnalytics.track(
                        CategoryPressedEvent(
                            categoryId = action.categoryId,
                            categoryName = action.categoryName
                        )
                    )
                    // Runs in this same coroutine, so it suspends until the use case returns and,
                    // on success, until the chat event is collected.
                    fetchHealthStatus(action.categoryId)
                }

                is Action.OnHealthStatusClicked -> {
                    commonAnalytics.track(
                        CategoryPressedEvent(
                            categoryId = action.categoryId,
                            categoryName = action.categoryName
                        )
                    )
                    // The health status entry goes straight to the health profile without creating
                    // a conversation.
                    eventChannel.send(NavigationEffect.NavigateToHealthProfile)
                }

                is Action.HideBusinessHoursDialog -> mutableUiState.update {
                    it.copy(
                        closedHoursDialogState = VisibilityState.Hidden
                    )
                }

                is Action.HideErrorDialog -> mutableUiState.update {
                    it.copy(
                        errorDialogState = VisibilityState.Hidden
                    )
                }

                is Action.OnExerciseVideoClicked -> {
                    eventChannel.send(NavigationEffect.NavigateExerciseCategories)
                }

                is Action.SetNextOpeningTimeReminder -> {
                    // If the first calendar view emission is null, no reminder is set, but the
                    // dialog is still hidden in both cases.
                    carealot.getCalendarView().first()?.setReminder()
                    mutableUiState.update {
                        it.copy(
                            closedHoursDialogState = VisibilityState.Hidden
                        )
                    }
                }
            }
        }
    }

    /**
     * The category id is passed to the use case as the agent id; each branch of the outcome either
     * sends an event or changes one dialog state.
     */
    private suspend fun fetchHealthStatus(categoryId: Int) {
        val result = createConversationUseCase.execute(
            agentId = categoryId,
        )
        when (result) {
            is CreateConversationUseCase.Outcome.Success -> {
                // isNew is passed along as given, so the receiver can tell whether the
                // conversation was just created.
                eventChannel.send(
                    NavigationEffect.NavigateToChat(
                        conversationId = result.conversationId,
                        isNew = result.isNew
                    )
                )
            }

            is CreateConversationUseCase.Outcome.ErrorClosedHours -> {
                // The description is the business hours text shown as plain text; this state goes
                // back to Hidden only through HideBusinessHoursDialog or
                // SetNextOpeningTimeReminder.
                mutableUiState.update {
                    it.copy(
                        closedHoursDialogState = VisibilityState.Visible(
                            dialogData = CommonDialogData(
                                title = ResourceText(R.string.dialog_closed_hours_title),
                                description = UiText.PlainText(result.businessHours.openTimesDescription),
                                icon = R.drawable.ic_time_24px,
                                positiveButtonText = ResourceText(R.string.dialog_closed_hours_set_reminder_btn),
                                negativeButtonText = ResourceText(R.string.action_cancel),
                            )
                        )
                    )
                }
            }

            is CreateConversationUseCase.Outcome.ErrorGeneric -> {
                // The dialog content comes from the error's own conversion; it stays visible until
                // HideErrorDialog resets it.
                mutableUiState.update {
                    it.copy(
                        errorDialogState = VisibilityState.Visible(
                            dialogData = result.error.toDialogData()
                        )
                    )
                }
            }
        }
    }
}

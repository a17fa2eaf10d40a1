package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class LanguageSelectionViewModel(internal val commonAnalytics: CommonAnalytics, savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null when saved state has no "origin" entry.
     */
    internal val origin = savedStateHandle.get<LanguageOrigin>("origin")

    internal val languageEvents = EventChannel<NavigationEvent>()
    val languageFlow = languageEvents.flow

    /**
     * isSelected is read from isCurrent() once, when the ViewModel is created. Nothing shown here
     * recomputes it.
     */
    internal val languagesState = MutableStateFlow<State>(State(
        languages = listOf(
            LanguageData(AppLanguage.SWEDISH, AppLanguage.SWEDISH.isCurrent(), LanguageResource.Swedish),
            LanguageData(AppLanguage.ENGLISH, AppLanguage.ENGLISH.isCurrent(), LanguageResource.English),
        ),
        showExplanation = false
    ))
    val viewState = languagesState.asStateFlow()

    /**
     * Each action of the sheet (LanguageSheet) runs in viewModelScope through handleAction
     * (HandleActionCoroutine3): a pressed language is selected, save applies the selected one.
     */
    fun onAction(action: UserAction) {
        viewModelScope.launch { handleAction(action) }
    }

    data class LanguageData(
        val language: AppLanguage,
        val isSelected: Boolean,
        val languageResource: LanguageResource
    )



    /**
     * Each language bundles its name, description and button string resources.
     */
    sealed class LanguageResource(
        @StringRes val nameResId: Int,
        @StringRes val descriptionResId: Int,
        @StringRes val buttonResId: Int
    ) {
        data object Swedish : LanguageResource(R.string.language_swedish_name, R.string.language_swedish_description, R.string.language_swedish_button)
        data object English : LanguageResource(R.string.language_english_name, R.string.language_english_description, R.string.language_english_button)
    }

    data class State(
        val showExplanation: Boolean,
        val languages: List<LanguageData>
    )

    sealed class NavigationEvent {
        data object NavigateBack: NavigationEvent()
    }


    sealed class UserAction {
        /**
         * Carries a raw code string, not an AppLanguage.
         */
        data class UserPressLanguage(val languageCode: String) : UserAction()
        data object UserPressSaveLanguage : UserAction()
    }
}

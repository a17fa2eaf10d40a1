package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LanguageSelectionViewModel(private val commonAnalytics: CommonAnalytics, savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Null when saved state has no "origin" entry.
     */
    private val origin = savedStateHandle.get<LanguageOrigin>("origin")

    private val languageEvents = EventChannel<NavigationEvent>()
    val languageFlow = languageEvents.flow

    /**
     * isSelected is read from isCurrent() once, when the ViewModel is created. Nothing shown here
     * recomputes it.
     */
    private val languagesState = MutableStateFlow<State>(State(
        languages = listOf(
            LanguageData(AppLanguage.SWEDISH, AppLanguage.SWEDISH.isCurrent(), LanguageResource.Swedish),
            LanguageData(AppLanguage.ENGLISH, AppLanguage.ENGLISH.isCurrent(), LanguageResource.English),
        ),
        showExplanation = false
    ))
    val viewState = languagesState.asStateFlow()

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

/*
 * Holds the state of a language picker: a fixed Swedish and English list, where each entry is
 * marked selected if it is the current app language, plus a one-shot navigation channel. The UI
 * observes viewState and languageFlow and sends UserAction values through onAction, which changes
 * the state or emits NavigateBack.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LanguageSelectionViewModel(internal val commonAnalytics: CommonAnalytics, savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Read once at construction from the saved state key "origin"; it is null when that key is
     * absent.
     */
    internal val origin = savedStateHandle.get<LanguageOrigin>("origin")

    internal val languageEvents = EventChannel<NavigationEvent>()
    val languageFlow = languageEvents.flow

    /**
     * Built once at construction, so isCurrent is checked only then and later selection changes
     * must be written into this flow.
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
     * Each action of the sheet (LanguageScreen) runs in viewModelScope through handleAction
     * (HandleActionCoroutine3): a pressed language is selected, save applies the selected one.
     */
    fun onAction(action: UserAction) {
        // Each action gets its own coroutine, so rapid actions may overlap, and all are cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch { handleAction(action) }
    }

    data class LanguageData(
        val language: AppLanguage,
        val isSelected: Boolean,
        val languageResource: LanguageResource
    )



    /**
     * Each language bundles its title, subtitle and save string resources, its code (label) and the name its row shows.
     */
    sealed class LanguageResource(
        @StringRes val titleResId: Int,
        @StringRes val subtitleResId: Int,
        @StringRes val saveResId: Int,
        val label: String,
        val displayName: UiText
    ) {
        /**
         * label holds the AppLanguage code, and the name resource serves as both title and
         * displayName.
         */
        data object Swedish : LanguageResource(R.string.language_swedish_name, R.string.language_swedish_description, R.string.language_swedish_button, AppLanguage.SWEDISH.code, UiText.ResourceText(R.string.language_swedish_name))
        data object English : LanguageResource(R.string.language_english_name, R.string.language_english_description, R.string.language_english_button, AppLanguage.ENGLISH.code, UiText.ResourceText(R.string.language_english_name))
    }

    data class State(
        val showExplanation: Boolean,
        val languages: List<LanguageData>
    )

    sealed class NavigationEvent {
        data object NavigateBack: NavigationEvent()
    }


    sealed class UserAction {
        data class UserPressLanguage(val languageCode: String) : UserAction()
        data object UserPressSaveLanguage : UserAction()
    }
}

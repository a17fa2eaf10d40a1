/*
 * Handles the two user actions of the language picker. Pressing a language rebuilds the state so
 * that only that language is selected. It also sets the banner flag when English is chosen while
 * the app runs in another language. Saving applies the selected language's locale if it differs
 * and tracks an analytics event when an origin is set. It then sends a navigate-back event even
 * when nothing is selected.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.update

internal suspend fun LanguageSelectionViewModel.handleAction(action: LanguageSelectionViewModel.UserAction) {
    when (action) {
        is LanguageSelectionViewModel.UserAction.UserPressLanguage -> {
            languagesState.update { currentState ->
                val updatedList = currentState.languages.map {
                    LanguageSelectionViewModel.LanguageData(
                        language = it.language,
                        isSelected = it.language.code == action.languageCode,
                        languageResource = it.languageResource
                    )
                }

                // current app language, falling back to the default locale list when none is set
                val showShortBanner: Boolean = when(AppLanguage.ENGLISH.code == action.languageCode) {
                    // Example: choosing English while the app runs in "de" gives true, while
                    // choosing it when the app is already in "en" gives false.
                    true -> AppLanguage.ENGLISH.code != (AppCompatDelegate.getApplicationLocales().takeIf { !it.isEmpty() } ?: LocaleListCompat.getDefault())[0]!!.language
                    false -> false
                }

               // Only showExplanation and languages are passed to the new State.
               LanguageSelectionViewModel.State(showExplanation = showShortBanner, languages = updatedList)
            }
        }

        is LanguageSelectionViewModel.UserAction.UserPressSaveLanguage -> {
            languagesState.value.languages.firstOrNull { it.isSelected }.also { savedLanguageData ->
                if (savedLanguageData?.language != null) {

                    val making = (AppCompatDelegate.getApplicationLocales().takeIf { !it.isEmpty() } ?: LocaleListCompat.getDefault())[0]!!.language

                    // Only the language code is compared, so saving the same code with a different
                    // region leaves the locales unchanged.
                    if (savedLanguageData.language.code != making) {
                        // The tag joins code and region, so "pt" and "BR" become "pt-BR".
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(
                                "${savedLanguageData.language.code}-${savedLanguageData.language.region}"
                            )
                        )
                    }

                    if (origin != null) {
                        // The origin is turned into a lowercase label for the analytics event.
                        val originString = when (origin) {
                            LanguageOrigin.SETTINGS -> "settings"
                            LanguageOrigin.ONBOARDING -> "onboarding"
                        }
                        commonAnalytics.track(CareEvent.SessionLanguageChangedEvent(
                            value = savedLanguageData.language.code,
                            other = originString
                        ))
                    }
                }
                // This runs outside the null check, so the screen closes whether or not a language
                // was saved.
                languageEvents.send(LanguageSelectionViewModel.NavigationEvent.NavigateBack)
            }
        }
    }
}

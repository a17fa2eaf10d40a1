package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.time.ZonedDateTime

/**
 * The app's language as the account sees it: the first app locale, else the first default locale,
 * and the texts of the current login-issue banners in that language.
 */
class AccountStore {
    fun currentLanguage(): String {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val locale = if (!appLocales.isEmpty) appLocales[0] else LocaleListCompat.getDefault()[0]
        return locale?.language.orEmpty()
    }

    /**
     * The language a new conversation is opened in: the app's language when the account speaks it
     * (or lists none), else the account's first language.
     */
    fun resolve(account: CarealotAccount?): String {
        val language = currentLanguage()
        val languages = account?.languages.orEmpty()
        return if (languages.isEmpty() || language in languages) language else languages.first()
    }

    /**
     * The texts, in the current language, of the login-issue banners that have started and not yet
     * ended; a banner without a text in that language is left out.
     */
    operator fun invoke(entries: List<AvailabilityState>): List<String> {
        val now = ZonedDateTime.now()
        val language = currentLanguage()
        return entries
            .filterIsInstance<AvailabilityState.LoginIssues>()
            .filter { !it.start.isAfter(now) && (it.end == null || it.end.isAfter(now)) }
            .mapNotNull { it.text[language] }
    }
}

package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The languages the app offers, each with its language tag and region.
 */
enum class AppLanguage(val languageTag: String, val region: String) {
    SWEDISH("sv", "SE"),
    ENGLISH("en", "SE");

    val code: String
        get() = languageTag

    /**
     * The app's locale, or the system's first one when the app has none, speaks this language.
     */
    fun isCurrent(): Boolean =
        (AppCompatDelegate.getApplicationLocales().takeIf { !it.isEmpty } ?: LocaleListCompat.getDefault())[0]?.language == languageTag
}

/*
 * On every activity creation, picks an app locale from the stored flags, login state, the per-app
 * locale list and the system default. It applies that locale through AppCompatDelegate, then marks
 * both flags done. Branches are tried in order and at most one runs.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

class LanguageMigrationCallbacks(
    private val doktorDataStorage: DataStorage,
    private val carealot: CarealotApi
) : ActivityLifecycleAdapter2() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        val existingVariant = AppCompatDelegate.getApplicationLocales()

        with(doktorDataStorage) {
            if (!languageMigrationDone && carealot.getState().value is LoginState.Ready && existingVariant == LocaleListCompat.getEmptyLocaleList() &&
                LocaleListCompat.getDefault().get(0)!!.language == AppLanguage.ENGLISH.languageTag
            ) {
                // Runs only before the first migration, while logged in, with no per-app locale
                // and an English system default; it keeps English by setting it with its region.
                Logger.log("Existing installation was using English translation - migrating...")
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags("${AppLanguage.ENGLISH.languageTag}-${AppLanguage.ENGLISH.region}")
                )
            } else if (existingVariant == LocaleListCompat.getEmptyLocaleList() && AppCompatDelegate.getApplicationLocales().let { locales ->
                    if (!locales.isEmpty()) locales.get(0)!! else LocaleListCompat.getDefault().get(0)!!
                }.language != AppLanguage.SWEDISH.languageTag
            ) {
                // existingVariant is empty here, so the re-read list is empty too and the system
                // default decides. For example, an unset app locale on a French device, or on an
                // English one before login, gets Swedish.
                Logger.log("We don't have an app language preference set and our current language isn't Swedish.")
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags("${AppLanguage.SWEDISH.languageTag}-${AppLanguage.SWEDISH.region}")
                )
            } else if (CommonUtils.getAppLocale().language == AppLanguage.ENGLISH.languageTag && CommonUtils.getAppLocale().country.isNullOrEmpty()) {
                // Adds the region to a bare English app locale.
                Logger.log("Migrating Locale from en to en-SE")
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags("${AppLanguage.ENGLISH.languageTag}-${AppLanguage.ENGLISH.region}")
                )
            } else if (!sweLocaleResetDone && !existingVariant.isEmpty()) {
                // Applies once: a non-empty per-app locale whose language isn't Swedish is set to
                // Swedish with its region.
                if (CommonUtils.getAppLocale().language != AppLanguage.SWEDISH.languageTag) {
                    Logger.log("Locale was non sv-SE resetting back to EN but only once")
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags("${AppLanguage.SWEDISH.languageTag}-${AppLanguage.SWEDISH.region}")
                    )
                }
            }

            // Set after every pass whichever branch ran, so the first and last branches fire only
            // while these flags still read false.
            languageMigrationDone = true
            sweLocaleResetDone = true
        }
    }
}

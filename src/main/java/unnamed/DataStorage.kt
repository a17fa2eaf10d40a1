package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's own key-value storage in one private SharedPreferences file. Subclasses such as
 * ChildRegistrationPreferences add their keys on top of the same file.
 */
open class DataStorage(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun sharedPreferences(): SharedPreferences = preferences

    var languageMigrationDone: Boolean
        get() = preferences.getBoolean("language_migration_done", false)
        set(value) = preferences.edit { putBoolean("language_migration_done", value) }

    var sweLocaleResetDone: Boolean
        get() = preferences.getBoolean("swe_locale_reset_done", false)
        set(value) = preferences.edit { putBoolean("swe_locale_reset_done", value) }

    fun setLoggedIn(loggedIn: Boolean) {
        preferences.edit { putBoolean("logged_in", loggedIn) }
    }

    fun setEmailVerified(verified: Boolean) {
        preferences.edit { putBoolean("email_verified", verified) }
    }

    fun setListingPending(pending: Boolean) {
        preferences.edit { putBoolean("listing_pending", pending) }
    }
}

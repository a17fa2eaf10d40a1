/*
 * Copies the preferences into a mutable form, lets the block edit it, and returns that edited
 * instance without persisting anything.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Helper function to edit preferences.
 */
internal suspend fun Preferences.editPreferences(block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePreferences = toMutablePreferences()
    block(mutablePreferences)
    return mutablePreferences
}

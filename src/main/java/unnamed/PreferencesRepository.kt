package unnamed

import se.elnefen.models.preferences.Preferences

/**
 * The user's consent preferences as the backend keeps them.
 */
class PreferencesRepository(
    private val preferenceService: PreferenceService,
) {
    /**
     * Fetches the preferences named by the given consents' keys, comma-separated in one query.
     */
    suspend fun getUserPreferences(vararg consents: ConsentKey): Result2<Preferences> =
        preferenceService.getPreferences(consents.joinToString(",") { it.key })
}

/*
 * Reads recently used medicine suggestions, which are stored as a JSON list string in shared
 * preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

internal class RecentMedicinesStore(context: Context, val json: Json) {

    /**
     * The preferences are resolved on first access without synchronization.
     */
    val prefs: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) { context.getPreferences() }

    fun getRecent(): List<MedicineSuggestion> {
        val raw = prefs.getString("recent_medicines", null)
        // A missing or blank value yields an empty list, while malformed JSON makes
        // decodeFromString throw.
        return if (raw != null && !raw.isBlank()) {
            json.decodeFromString(MedicineSuggestion.serializer().let { ListSerializer(it) }, raw)
        } else {
            emptyList()
        }
    }

}

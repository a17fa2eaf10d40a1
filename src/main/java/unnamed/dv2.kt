/*
 * Stores a map from conversation id to notification ids as one JSON string in preferences. Each
 * removeConversation call reads and decodes the whole map, drops one key, then re-encodes it and
 * writes it back.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import kotlinx.serialization.json.Json

class NotificationIdStore(context: Context, private val json: Json) {
    private val prefs by lazy { context.getPreferences() }
    fun loadMap(): MutableMap<String, MutableList<Int>> =
        when (val data = prefs.getString("notification_id_map", "")) {
            // Missing or empty stored data gives an empty map instead of a decode error.
            null, "" -> mutableMapOf()

            else -> json.decodeFromString<Map<String, List<Int>>>(data)
                .mapValues { it.value.toMutableList() }.toMutableMap()
        }

    fun removeConversation(conversationId: String) {
        loadMap().apply {
            remove(conversationId)
        }
            .also { prefs.edit { putString("notification_id_map", json.encodeToString(encodeMap(it))) } }
    }

    companion object {
        fun encodeMap(x: Map<String, MutableList<Int>>) =
            x.mapValues { it.value.toList() }.toMap()
    }
}

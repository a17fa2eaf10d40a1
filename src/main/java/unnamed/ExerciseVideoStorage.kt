/*
 * Exposes a Preferences DataStore, named from the app's package name with an exercise video
 * suffix, and maps its data stream to a stored resume position that defaults to zero.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExerciseVideoStorage(private val context: Context) {
    private val Context.prefs by preferencesDataStore(name = "${context.packageName}_exercise_video")

    val prefs get() = context.prefs
}

/**
 * The stored resume position under [key]; 0 when none was stored yet.
 */
fun getLastPositionFlow(data: Flow<Preferences>, key: Preferences.Key<Long>): Flow<Long> = data.map { it[key] ?: 0L }

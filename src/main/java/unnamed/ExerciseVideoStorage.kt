package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

class ExerciseVideoStorage(private val context: Context) {
    /**
     * The store file name is the app's package name followed by "_exercise_video".
     */
    private val Context.prefs by preferencesDataStore(name = "${context.packageName}_exercise_video")
}

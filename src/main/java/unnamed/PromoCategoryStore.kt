package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class PromoCategoryStore(val context: Context) {

    /**
     * The file name is the package name plus a suffix, so each app gets its own store.
     */
    val Context.prefs by preferencesDataStore(
        name = context.packageName + DATA_STORE_FILE_NAME
    )

    /** The viewed flag's key for the category with this id. */
    fun key(categoryId: String): CategoryKey = booleanPreferencesKey(categoryId)

    companion object {
        private const val DATA_STORE_FILE_NAME = "_promotional_category_viewed"
    }
}

package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class PromoCategoryStore(val context: Context) {

    /**
     * The file name is the package name plus a suffix, so each app gets its own store.
     */
    val Context.prefs by preferencesDataStore(
        name = context.packageName + DATA_STORE_FILE_NAME
    )

    /** The viewed flag's key for the category with this id. */
    fun key(categoryId: String): Preferences.Key<Boolean> = booleanPreferencesKey(categoryId)

    /** True once the category with this id has been marked as viewed. */
    suspend fun isViewed(categoryId: String): Boolean = context.prefs.data.first()[key(categoryId)] ?: false

    suspend fun setViewed(categoryId: Int) {
        context.prefs.edit { PromotedCategoryViewedCoroutine(this, categoryId).run(it) }
    }

    companion object {
        private const val DATA_STORE_FILE_NAME = "_promotional_category_viewed"
    }
}

package unnamed

import android.content.Context

class PromoCategoryStore(val context: Context) {

    /**
     * The file name is the package name plus a suffix, so each app gets its own store.
     */
    val Context.prefs by MiscUtils.createDataStore(
        name = context.packageName + DATA_STORE_FILE_NAME
    )

    companion object {
        private const val DATA_STORE_FILE_NAME = "_promotional_category_viewed"
    }
}

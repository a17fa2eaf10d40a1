/*
 * Marks a category as viewed by setting its key, built from the id's text, to true in the
 * preferences being edited.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal class PromotedCategoryViewedCoroutine(
    private val storage: PromoCategoryStore,
    private val categoryId: Int,
) {
    suspend fun run(scope: MutablePreferences) {
        scope[storage.key(categoryId.toString())] = true
    }
}

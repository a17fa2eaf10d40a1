/*
 * Keeps an in-memory list of category entities loaded through CategoryApi, sorted by name, and
 * exposes it as a flow of mapped categories. Id lookups load the list first when it is empty.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import se.elnefen.carealot.internal.data.service.entity.CategoryEntity

class CategoryRepository(
    private val api: CategoryApi,
    private val carealotLanguage: CarealotLanguage,
) {
    private var cachedLanguage: String? = null
    private val categories = MutableStateFlow<List<CategoryEntity>>(emptyList())
    val categoryFlow = categories.map { list ->
        list.map { it.toModel().toCategory() }
    }

    /**
     * Sends "no-cache" whenever the current language differs from the language of the last
     * successful load, so a language switch forces fresh data. A failure is only logged and leaves
     * the previous list and cachedLanguage unchanged.
     */
    suspend fun refreshCategories(): Result2<List<CategoryEntity>> {
        val apiResult = api.getCategories(
            if (carealotLanguage.getCurrentLanguage() == cachedLanguage) {
                ""
            } else {
                "no-cache"
            }
        )
        if (apiResult is Result2.Success) {
            categories.value = apiResult.data.sortedWith(
                compareBy { it.name }
            )
            cachedLanguage = carealotLanguage.getCurrentLanguage()
        } else if (apiResult is Result2.Failure) {
            Logger.logError(apiResult.error, "Failed to refresh categories.")
        }
        return apiResult
    }

    suspend fun categoryImageUrl(categoryId: Int): Uri? = getCategoryById(categoryId)?.imageUrl

    suspend fun categoryName(categoryId: Int): String? = getCategoryById(categoryId)?.name

    suspend fun getCategoryById(categoryId: Int): CategoryEntity? {
        // An empty list triggers one refresh. If that refresh fails or returns nothing, the lookup
        // yields null.
        if (categories.value.isEmpty()) {
            refreshCategories()
        }
        return categories.value.find { it.id == categoryId }
    }

}
